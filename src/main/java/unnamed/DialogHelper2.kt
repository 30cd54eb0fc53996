package unnamed

import android.content.Context
import androidx.fragment.app.Fragment
import com.afollestad.materialdialogs.MaterialDialog

/**
 * What a screen (BaseActivity, BaseFragment and the views that presenters hold) offers its
 * presenter: opening the common screens and showing short messages. In the show* methods a code
 * of -1 means "show defaultMsg"; any other code is a string resource id.
 */
interface DialogHelper2 {

    fun openSearch(query: String? = null) {}

    fun openPreferences() {}

    fun openHelp() {}

    fun showInfo(code: Int = -1, defaultMsg: String = "")

    fun showWarning(code: Int = -1, defaultMsg: String = "")

    fun showAlert(code: Int = -1, defaultMsg: String = "")

    fun showError(code: Int = -1, defaultMsg: String = "")

    fun showResourceMessage(code: Int? = null, resId: Int, onClick: ((Any?) -> Unit)? = null)

    /**
     * Shows a dialog with the title and message resources; builder adds its buttons. Shown only
     * when this is a Context or a Fragment attached to an activity.
     */
    fun showDialog(titleRes: Int, messageRes: Int, builder: ((MaterialDialog) -> Unit)?) {
        val context: Context? = when (this) {
            is Context -> this
            is Fragment -> this.activity
            else -> null
        }
        if (context != null) {
            DialogExtensionsKt.showResourceMessageDialog(context, titleRes, messageRes, builder)
        }
    }

    /** showDialog under the name PurchaseCheckPresenter uses. */
    fun showResDialog(titleRes: Int, messageRes: Int, builder: ((MaterialDialog) -> Unit)?) =
        showDialog(titleRes, messageRes, builder)

    /** A dialog with a plain title and message; builder adds its buttons. Shown as showDialog is. */
    fun showTextDialog(title: String, message: String, builder: ((MaterialDialog) -> Unit)?) {
        val context: Context? = when (this) {
            is Context -> this
            is Fragment -> this.activity
            else -> null
        }
        if (context != null) {
            DialogExtensionsKt.showTextDialog(context, title, message, builder)
        }
    }

    /**
     * Java entry points for the calls above with defaults (mask bit 0: code left out, bit 1:
     * defaultMsg left out), under the names the Java callers use.
     */
    object DefaultImpls {
        @JvmStatic
        fun `showError$default`(h: DialogHelper2, code: Int, msg: String?, mask: Int, marker: Any?) =
            h.showError(pickCode(code, mask), pickMsg(msg, mask))

        @JvmStatic
        fun `showMessage$default`(h: DialogHelper2, code: Int, msg: String?, mask: Int, marker: Any?) =
            h.showAlert(pickCode(code, mask), pickMsg(msg, mask))

        @JvmStatic
        fun showMessageDefault(h: DialogHelper2, code: Int, msg: String?, mask: Int, marker: Any?) =
            h.showAlert(pickCode(code, mask), pickMsg(msg, mask))
    }

    /** The same, grouped by the kind of message: plain, error, warning, info / success. */
    object DialogPresets {
        @JvmStatic
        fun show(h: DialogHelper2, code: Int, msg: String?, mask: Int, marker: Any?) =
            h.showAlert(pickCode(code, mask), pickMsg(msg, mask))

        @JvmStatic
        fun showDialog(h: DialogHelper2, code: Int, msg: String?, mask: Int, marker: Any?) =
            h.showAlert(pickCode(code, mask), pickMsg(msg, mask))

        @JvmStatic
        fun showMessage(h: DialogHelper2, code: Int, msg: String?, mask: Int, marker: Any?) =
            h.showAlert(pickCode(code, mask), pickMsg(msg, mask))

        @JvmStatic
        fun `showMessage$default`(h: DialogHelper2, code: Int, msg: String?, mask: Int, marker: Any?) =
            h.showAlert(pickCode(code, mask), pickMsg(msg, mask))

        @JvmStatic
        fun showError(h: DialogHelper2, code: Int, msg: String?, mask: Int, marker: Any?) =
            h.showError(pickCode(code, mask), pickMsg(msg, mask))

        @JvmStatic
        fun `showError$default`(h: DialogHelper2, code: Int, msg: String?, mask: Int, marker: Any?) =
            h.showError(pickCode(code, mask), pickMsg(msg, mask))

        @JvmStatic
        fun showErrorToast(h: DialogHelper2, code: Int, msg: String?, mask: Int, marker: Any?) =
            h.showError(pickCode(code, mask), pickMsg(msg, mask))

        @JvmStatic
        fun showWarning(h: DialogHelper2, code: Int, msg: String?, mask: Int, marker: Any?) =
            h.showWarning(pickCode(code, mask), pickMsg(msg, mask))

        @JvmStatic
        fun `showWarningMessage$default`(h: DialogHelper2, code: Int, msg: String?, mask: Int, marker: Any?) =
            h.showWarning(pickCode(code, mask), pickMsg(msg, mask))

        @JvmStatic
        fun `showInfoMessage$default`(h: DialogHelper2, code: Int, msg: String?, mask: Int, marker: Any?) =
            h.showInfo(pickCode(code, mask), pickMsg(msg, mask))

        @JvmStatic
        fun showSuccess(h: DialogHelper2, code: Int, msg: String?, mask: Int, marker: Any?) =
            h.showInfo(pickCode(code, mask), pickMsg(msg, mask))

        @JvmStatic
        fun `showSuccess$default`(h: DialogHelper2, code: Int, msg: String?, mask: Int, marker: Any?) =
            h.showInfo(pickCode(code, mask), pickMsg(msg, mask))
    }
}

private fun pickCode(code: Int, mask: Int): Int = if (mask and 1 != 0) -1 else code

private fun pickMsg(msg: String?, mask: Int): String = if (mask and 2 != 0) "" else msg ?: ""
