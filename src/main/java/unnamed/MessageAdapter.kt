/*
 * Shows a list of SortMode messages in a RecyclerView, where each view holder lays out one bubble.
 * Binding runs in a fixed order: text, then card margins and click handling, then state details
 * that may replace the date line, then action buttons. Clicks on failed cards and on buttons, as
 * well as preference-type actions, are passed to the BackupRestoreView presenter. The adapter
 * keeps its own mutable copy of the starting list, which upsertMessage updates in place or grows.
 */
package unnamed

import android.content.Context
import android.util.TypedValue
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView

import androidx.core.text.HtmlCompat
import androidx.recyclerview.widget.RecyclerView
import com.dordario.ev.R

class MessageAdapter(
    itemList: List<SortMode>,
    presenter: BackupRestoreView
) : BaseAdapter<SortMode, MessageBinding, BackupRestoreView>(itemList.toMutableList(), presenter) {
    /**
     * Items are matched by equals, so an equal item replaces the first match at its index and only
     * that row is redrawn; otherwise the item is appended. With three items, a new one lands at
     * position 3.
     */
    fun upsertMessage(messageDataModel: SortMode) {
        if (items.contains(messageDataModel)) {
            val position = items.indexOf(messageDataModel)
            items[position] = messageDataModel
            notifyItemChanged(position)
        } else {
            // Read before add so that it equals the new item's index.
            val position = itemCount
            items.add(messageDataModel)
            notifyItemInserted(position)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MessageViewHolder {
        val binding = inflateBinding(parent) as MessageBinding
        return MessageViewHolder(binding)
    }

    override fun createBinding(parent: ViewGroup): MessageBinding {
        val layoutInflater = getLayoutInflater(parent.context)
        return MessageBinding.inflate(layoutInflater, parent, false)
    }

    class MessageViewHolder(view: MessageBinding) : BaseViewHolder<SortMode, MessageBinding, BackupRestoreView>(view) {

        override fun bind(item: SortMode, presenter: BackupRestoreView) {
            bindItem(item,presenter);
        }

        fun bindItem(item: SortMode, presenter: BackupRestoreView) {
            bindText(item)
            setupCardView(item, presenter)
            bindCardDetails(item)
            bindButtons(item, presenter)
        }

        private fun bindText(model: SortMode) {
            bindMessageText(model)
            binding.subtitle.text = model.userName
            // This date may be replaced by bindTitle, which runs later in bindItem.
            binding.date.text = AppUtils.formatDate(model.timestamp)
        }

        private fun setupCardView(model: SortMode, presenter: BackupRestoreView) {
            val context = binding.root.context
            val layoutParams = binding.root.layoutParams as RecyclerView.LayoutParams

            // Both margins come from integer resources that resolveDimen scales as dp.
            val normalMargin = resolveDimen(context, R.integer.recycler_view_inner_margin)
            val inverseMargin = resolveDimen(context, R.integer.recycler_view_outer_margin)
            // Margins are (outer, outer, inner, 0) when isFromSupport is set, otherwise (inner, outer, outer, 0)
            if (model.isFromSupport) {
                layoutParams.setMargins(inverseMargin, inverseMargin, normalMargin, 0)
            } else {
                layoutParams.setMargins(normalMargin, inverseMargin, inverseMargin, 0)
            }
            binding.root.layoutParams = layoutParams

            // Only a Failed state makes the card tappable; every other state clears the listener,
            // so a recycled holder keeps no stale click.
            val isClickable = model.state is MessageState.Failed
            binding.card.isClickable = isClickable
            binding.card.isFocusable = isClickable

            if (isClickable) {
                binding.root.setOnClickListener { view ->
                    onCardClicked(presenter, model, view)
                }
            } else {
                binding.root.setOnClickListener(null)
            }
        }

        private fun bindCardDetails(model: SortMode) {
            val context = binding.root.context
            val messageActionModel = model.state

            messageActionModel.applyTo(binding.rootDetails)

            bindTitle(model, context, messageActionModel.titleRes)
            setBubbleColor(model, context, messageActionModel.colorRes)
        }

        private fun bindTitle(model: SortMode, context: Context, title: Int) {
            // -1 marks the absence of a title resource, so the timestamp is shown instead.
            val titleAsString = if (title != -1) {
                context.getString(title)
            } else {
                AppUtils.formatDate(model.timestamp)
            }
            binding.date.text = titleAsString
        }

        private fun setBubbleColor(model: SortMode, context: Context, i: Int) {
            var backgroundColor = i
            // Support messages always use the grey bubble and ignore the state's color; other
            // messages fall back to white only when the state gives -1.
            if (model.isFromSupport) {
                backgroundColor = R.color.bubble_color_provider_grey
            } else {
                if (backgroundColor == -1) {
                    backgroundColor = R.color.bubble_color_patient_white
                }
            }
            val background = getColorValue(context, backgroundColor)
            binding.card.setCardBackgroundColor(background)
        }

        private fun bindMessageText(model: SortMode) {
            if (model.isFromSupport) {
                // Only support messages are parsed as HTML, with flags 0; user text is shown as
                // plain text.
                binding.text.text = HtmlCompat.fromHtml(model.message, 0)
            } else {
                binding.text.text = model.message
            }
        }
        private fun bindButtons(model: SortMode, presenter: BackupRestoreView) {
            // Clear existing buttons to prevent duplicates during RecyclerView recycling.
            binding.rowSupportTicketBubbleButtonsLayout.removeAllViews()
            // Hiding the container first means a message with no button actions shows no empty
            // container.
            ViewExtensionsKt.setGone(binding.rowSupportTicketBubbleButtonsLayout)

            if (model.actions.isNotEmpty()) {
                // Action types other than these three are skipped; preference actions go to the
                // presenter and add no view.
                for (navigationButton in model.actions) {
                    when (navigationButton.type) {
                        "button" -> {
                            addButton(navigationButton, presenter)
                        }
                        "preferenceNonBackUp", "preference" -> {
                          presenter.setBackupItems(navigationButton)
                        }
                    }
                }
            }
        }

        private fun addButton(
            button: NotificationEntry,
            presenter: BackupRestoreView
        ) {
            val context = binding.root.context
            val material =
                inflateView(context, R.layout.material_notificationentry, null, false) as TextView

            // Each button is spaced from the one above by the outer margin.
            val marginTop = resolveDimen(context, R.integer.recycler_view_outer_margin)
            val layoutParams = LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT
            )
            layoutParams.setMargins(0, marginTop, 0, 0)

            material.layoutParams = layoutParams
            material.text = button.title

            // Passes the click event up to the presenter.
            material.setOnClickListener { view ->
                onButtonClicked(presenter, button, view)
            }

            // The container, hidden in bindButtons, becomes visible only once a button is added.
            ViewExtensionsKt.setVisible(binding.rowSupportTicketBubbleButtonsLayout)
            binding.rowSupportTicketBubbleButtonsLayout.addView(material)
        }

        private fun onButtonClicked(presenter : BackupRestoreView, button : NotificationEntry, view: View){
            presenter.setHeaderText(button.action)
        }

        // Reads an integer resource and converts it to a size through the resources
        private fun resolveDimen(context: Context, dimen: Int): Int {
            // The integer is treated as a dp value: 8 at a density of 2.0 becomes 16 px, and toInt
            // truncates any fractional pixels.
            val fraction = context.resources.getInteger(dimen)
            return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, fraction.toFloat(), context.resources.displayMetrics).toInt()
        }

        private fun onCardClicked(presenter : BackupRestoreView, model : SortMode, view: View) {
            // A card click hands the whole model to the presenter; this happens only for Failed
            // states, since that is the only case where the listener is set.
            presenter.setFilterOptions(model)
        }
    }
}
