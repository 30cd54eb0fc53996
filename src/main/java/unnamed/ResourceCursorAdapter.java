package unnamed;

import androidx.cursoradapter.widget.CursorAdapter;

import android.content.Context;
import android.database.Cursor;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

/**
 * Cursor adapter that inflates views from layout resources; the item and drop-down layouts both
 * come from the constructor's layout.
 */
public abstract class ResourceCursorAdapter extends CursorAdapter {
    /**
     * Layout inflater used to inflate views.
     */
    private LayoutInflater inflater;
    /**
     * Layout file.
     */
    private int dropDownLayoutResId;
    private int layoutResId;

    /**
     * Creates an adapter that inflates the same layout for views and drop-down views.
     *
     * @param context     the context used to get the layout inflater
     * @param layout      resource identifier of the layout file to inflate
     * @param cursor      the database cursor
     * @param autoRequery passed on to the base adapter
     */
    public ResourceCursorAdapter(Context context, int layout, Cursor cursor, boolean autoRequery) {
        super(context, cursor, autoRequery);
        layoutResId = dropDownLayoutResId = layout;
        // "layout_inflater" is the name behind Context.LAYOUT_INFLATER_SERVICE.
        inflater = (LayoutInflater) context.getSystemService("layout_inflater");
    }

    /**
     * Inflates view(s) from the specified XML file.
     *
     * @see CursorAdapter#newView(android.content.Context, android.database.Cursor, ViewGroup)
     */
    @Override
    public View newView(Context context, Cursor cursor, ViewGroup parent) {
        // attachToRoot is false: the parent only supplies layout params, and the adapter view
        // attaches the returned view itself.
        return inflater.inflate(layoutResId, parent, false);
    }

    @Override
    public View newDropDownView(Context context, Cursor cursor, ViewGroup parent) {
        return inflater.inflate(dropDownLayoutResId, parent, false);
    }
}
