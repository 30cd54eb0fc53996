/*
 * Shows a list of FooterInfo languages in rows inflated from row_translation_language. Each bound
 * row gets its title and image, is activated when the item equals the translation language stored
 * in AppSettings, and reports a tap through ItemCallback.onItemSelected. The item count follows
 * the list as given.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dordario.ev.R;
import com.dordario.ev.util.preferences.AppSettings;

import java.util.List;

/**
 * The translation languages (TranslationSelectFragment): flag and title of each, the chosen one
 * marked. A tap hands the language to ChooserPresenter.
 */
public final class TranslationAdapter extends RecyclerView.Adapter<TranslationAdapter.Holder> {
    /**
     * Kept by reference, so changes made to the list by its owner show only after the adapter is
     * notified.
     */
    private final List<FooterInfo> languages;
    private final ItemCallback callback;

    public TranslationAdapter(List<FooterInfo> languages, ItemCallback callback) {
        this.languages = languages;
        this.callback = callback;
    }

    @Override
    public int getItemCount() {
        return languages.size();
    }

    @Override
    public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new Holder(LayoutInflater.from(parent.getContext()).inflate(R.layout.row_translation_language, parent, false));
    }

    @Override
    public void onBindViewHolder(Holder holder, int position) {
        FooterInfo language = languages.get(position);
        holder.title.setText(language.getTitle());
        // Each bind reloads the image into the recycled ImageView.
        ImageUtilsKt.loadImage(holder.image, language.getImageUrl());
        // Compared with equals at bind time, so after the setting changes, rows show the new
        // choice only once they are bound again.
        holder.itemView.setActivated(language.equals(AppSettings.instance.getTranslationLanguage()));
        // The listener captures this bind's language; binding a recycled holder to another
        // position replaces it.
        holder.itemView.setOnClickListener(v -> callback.onItemSelected(language));
    }

    static final class Holder extends RecyclerView.ViewHolder {
        final ImageView image;
        final TextView title;

        Holder(View view) {
            super(view);
            image = view.findViewById(R.id.translation_row_image);
            title = view.findViewById(R.id.translation_row_title);
        }
    }
}
