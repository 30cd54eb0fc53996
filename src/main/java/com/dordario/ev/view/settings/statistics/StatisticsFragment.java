/*
 * Shows six statistic rows for one of eight periods, picked with toggle buttons, and offers a menu
 * action that resets the data for that period. onCreate fetches the DAO and enables the options
 * menu, and onCreateView wires the toggles, loads counts for selectedIndex and builds the adapter.
 * A toggle click changes selectedIndex and calls setPeriod, which rebuilds the counts array and
 * hands it to the adapter. A row tap goes to the host activity through StatisticsCallback, which
 * onAttach requires. The reset item goes through StudyHelper, and resetStatistics then updates the
 * database, reloads the counts and adjusts AppPreferences.
 */
package com.dordario.ev.view.settings.statistics;

import android.content.Context;
import android.database.Cursor;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.ToggleButton;

import androidx.fragment.app.Fragment;

import com.dordario.ev.util.preferences.AppPreferences;
import com.mikepenz.iconics.typeface.library.googlematerial.GoogleMaterial;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.Locale;

import unnamed.AppDatabase;
import unnamed.ContextExtensionsKt;
import com.mikepenz.iconics.IconicsDrawable;
import unnamed.ImageUtilsKt;
import kotlin.Unit;
import unnamed.PerfEventDao;
import unnamed.ResetOptions;
import unnamed.StudyHelper;
import unnamed.ToastUtilsKt;

public class StatisticsFragment extends Fragment implements View.OnClickListener, AdapterView.OnItemClickListener {

    private ListView listView;
    private StatisticsAdapter adapter;
    /**
     * The list position of each button is its period index 0–7, so the order in onCreateView must
     * match the id-to-index switch in onClick.
     */
    private ArrayList toggleButtons;
    private PerfEventDao statsHelper;
    /**
     * Period whose counts are currently loaded; onClick compares it with selectedIndex to skip a
     * reload when the same button is pressed again.
     */
    private int appliedIndex;
    private int selectedIndex;
    /**
     * Six slots filled by loadCounts: slots 0–4 come from period-filtered cursors and slot 5 from
     * count(). The adapter reads them by row.
     */
    private int[] counts;
    private StatisticsCallback callback;
    /**
     * Stays null until onCreateOptionsMenu runs, so onClick checks it before retitling.
     */
    private MenuItem resetItem;

    /**
     * Each of slots 0–4 is the row count of a DAO cursor for the period, and the cursor is closed
     * as soon as it has been counted. Slot 5 is the only value not tied to the period.
     */
    private void loadCounts(int period) {
        // A fresh array is allocated on each call, so the adapter keeps showing the old one until
        // setPeriod passes this one through updateData.
        counts = new int[6];
        
        Cursor cursor = statsHelper.getStatusCursor(period);
        counts[0] = cursor.getCount();
        cursor.close();

        cursor = statsHelper.getCursorPage(1, period);
        counts[1] = cursor.getCount();
        cursor.close();

        cursor = statsHelper.queryCursor(0, 1, period);
        counts[2] = cursor.getCount();
        cursor.close();
        cursor = statsHelper.queryCursor(2, 3, period);
        counts[3] = cursor.getCount();
        cursor.close();
        cursor = statsHelper.queryCursor(4, 5, period);
        counts[4] = cursor.getCount();
        cursor.close();

        counts[5] = statsHelper.count();
    }

    /** 
     * Implemented by the activity this fragment is attached to.
     * It is told which statistic row was selected for the selected index.
     */
    interface StatisticsCallback {
        void onStatOptionSelected(int which, int period, View view);
    }
    
    /**
     * Before onCreateView builds the adapter, only the counts are loaded. appliedIndex is updated
     * either way so later clicks compare against what was loaded.
     */
    public void setPeriod(int index) {
        loadCounts(index);
        if (adapter != null) {
            adapter.updateData(counts, index);
            // The adapter's items are the fixed labels, so only this call makes the rows redraw
            // with the new counts.
            adapter.notifyDataSetChanged();
        }
        appliedIndex = index;
    }

    /**
     * Runs as the StudyHelper callback. It updates the session for the selected period, reloads
     * that period's counts, then adjusts preferences: period 0 refreshes the remaining words, 1–6
     * update them with the index, and 7 touches neither. The last learned word id is set to -1 for
     * every period except 7. Unit.INSTANCE is returned because the callback is a Kotlin function
     * that returns Unit.
     */
    private Unit resetStatistics(ResetOptions restoreOptions) {
        AppDatabase.instance.getDao(getActivity()).updateSession(
            selectedIndex, restoreOptions
        );

        // The reload follows the database update so the rows show the values after the reset.
        setPeriod(selectedIndex);

        if (selectedIndex == 0) {
            AppPreferences.INSTANCE.refreshRemainingWords();
        } else if (selectedIndex < 7) {
            AppPreferences.INSTANCE.updateRemainingWords(selectedIndex);
        }

        ContextExtensionsKt.sendUnlockStats(getActivity());
        if (this.selectedIndex != 7) {
            AppPreferences.INSTANCE.setLastLearnedWordUniqueID(-1);
        }

        ToastUtilsKt.showErrorToastRes(getActivity(), 2131952501);
        return Unit.INSTANCE;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);

        // This makes sure that the container activity has implemented the callback interface.
        // If not, it throws an exception
        try {
             callback = (StatisticsCallback) context;
        } catch (ClassCastException e) {
            throw new ClassCastException(context.toString() + " must implemenet statisticFragInterface");
        }
    }

    /**
     * A ToggleButton flips its own state when clicked, so unchecking all of them and then checking
     * the selected one leaves exactly one checked, even when the same button is clicked twice. An
     * id missing from the switch keeps the old index.
     */
    @Override
    public void onClick(View v) {
        Iterator iterator = toggleButtons.iterator();
        while (iterator.hasNext()) {
            ((ToggleButton) iterator.next()).setChecked(false);
        }

        switch (v.getId()) {
            case 2131362969:
                this.selectedIndex = 0;
                break;
            case 2131362970:
                this.selectedIndex = 1;
                break;
            case 2131362971:
                this.selectedIndex = 2;
                break;
            case 2131362972:
                this.selectedIndex = 3;
                break;
            case 2131362973:
                this.selectedIndex = 4;
                break;
            case 2131362974:
                this.selectedIndex = 5;
                break;
            case 2131362975:
                this.selectedIndex = 6;
                break;
            case 2131362984:
                this.selectedIndex = 7;
                break;
        }

        // Example: clicking the third button gives index 2, so the menu title becomes "Reset
        // Book2". Indexes 0 and 7 use string resources instead.
        if (resetItem != null) {
            if (selectedIndex == 0) {
                resetItem.setTitle(2131952342);
            } else if (selectedIndex == 7) {
                resetItem.setTitle(2131952185);
            } else {
                resetItem.setTitle("Reset Book" + selectedIndex);
            }
        }

        ((ToggleButton)toggleButtons.get(selectedIndex)).setChecked(true);

        // Counts reload only when the period actually changes.
        if (appliedIndex != selectedIndex) {
            setPeriod(selectedIndex);
        }
    }

    /**
     * The DAO is fetched here because onCreateView calls loadCounts, which needs it.
     * setHasOptionsMenu makes the system call onCreateOptionsMenu.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        statsHelper = AppDatabase.instance.getDao(getActivity());
        setHasOptionsMenu(true);
    }
    
    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        // Item id 23 is the value onOptionsItemSelected matches. Keeping the reference lets
        // onClick retitle the item later.
        this.resetItem = menu.add(Menu.NONE, 23, Menu.NONE, 2131952342);
        MenuItem buildSessionItem = resetItem;
        IconicsDrawable icon = ImageUtilsKt.iconWithLargeStyle(getActivity(), GoogleMaterial.Icon.gmd_delete_forever);
        buildSessionItem.setIcon(icon);
        resetItem.setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS);
    }
    
    /**
     * selectedIndex is kept on the instance, so when the view is rebuilt the same button is
     * checked and its counts are loaded before the adapter is created.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(2131558692, container, false);
        listView = (ListView) view.findViewById(2131362985);
        listView.setOnItemClickListener(this);
        listView.setSelector(2131231047);
        listView.setOverScrollMode(View.OVER_SCROLL_NEVER);

        toggleButtons = new ArrayList<>();
        // Buttons are added in period order 0 to 7, matching the indexes assigned in onClick.
        toggleButtons.add(view.findViewById(2131362969));
        toggleButtons.add(view.findViewById(2131362970));
        toggleButtons.add(view.findViewById(2131362971));
        toggleButtons.add(view.findViewById(2131362972));
        toggleButtons.add(view.findViewById(2131362973));
        toggleButtons.add(view.findViewById(2131362974));
        toggleButtons.add(view.findViewById(2131362975));
        toggleButtons.add(view.findViewById(2131362984));

        Iterator iter1 = toggleButtons.iterator();

        while (iter1.hasNext()) {
            ToggleButton toggleButton = (ToggleButton) iter1.next();
            toggleButton.setOnClickListener(this);
            toggleButton.setChecked(false);
        }

        ((ToggleButton) toggleButtons.get(selectedIndex)).setChecked(true);

        loadCounts(selectedIndex);

        // The adapter gets the same counts array the fragment holds. Its list items are the string
        // array, which fixes the row count and default titles.
        adapter = new StatisticsAdapter(getActivity(), android.R.layout.simple_list_item_1,
                                        2131362992,
                                        getResources().getStringArray(2130903061),
                                        counts, selectedIndex
        );
        listView.setAdapter(adapter);

        return view;
    }

    /**
     * Period 7 ignores every tap, and row 0 never opens a detail view. Rows 1–6 go to the activity
     * only when the value they display is nonzero, and the checks mirror getView. Example:
     * counts[0]=5 and counts[1]=5 make row 2 show 0, so a tap on it does nothing.
     */
    @Override
    public void onItemClick(AdapterView adapterView, View view, int position, long mlong) {
        // Return if index 7 is selected
        if (selectedIndex == 7) {
            return;
        }
        switch (position) {
            case 0:
                return;
            case 1:
                if(counts[0] == 0)
                    return;
                break;
            case 2:
                if(counts[0]-counts[1] == 0)
                    return;
                break;
            case 3:
                if(counts[1] == 0)
                    return;
                break;
            case 4:
                if(counts[2] == 0)
                    return;
                break;
            case 5:
                if(counts[3] == 0)
                    return;
                break;
            case 6:
                if(counts[4] == 0)
                    return;
                break;
        }
        callback.onStatOptionSelected(position, selectedIndex, view);
    }

    /**
     * Every menu item is reported as handled by returning true. Only id 23 acts, and only while
     * the fragment still has an activity, since StudyHelper needs it.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int sessionIndex = item.getItemId();
        if (sessionIndex == 23) {
            if (getActivity() == null) return true;

            // The reset does not happen here: StudyHelper receives the period and a callback, and
            // resetStatistics runs only when that callback is invoked with the chosen options.
            StudyHelper.INSTANCE.requestWithCallback(
                getActivity(), selectedIndex, options -> {
                    return resetStatistics((ResetOptions) options);
                }
            );
        }
        return true;
    }

    /**
     * Row titles come from the ArrayAdapter items, except for period 7, which uses a second string
     * array. Values come from the counts array, which updateData replaces.
     */
    public static class StatisticsAdapter extends ArrayAdapter {
        private Context context;
        private int[] counts;
        private int period;
        private String[] labels;

        public StatisticsAdapter(
            Context context, int resource, int textViewResourceId, String[] objects,
            int[] counts, int period
        ) {
            super(context, resource, textViewResourceId, objects);
            this.context = context;
            this.counts = counts;
            this.period = period;
            labels = context.getResources().getStringArray(2130903046);
        }

        void updateData(int[] counts, int period) {
            this.counts = counts;
            this.period = period;
        }

        private static class ViewHolder {
            private TextView titleView;
            private TextView valueView;

            TextView getTitleView() {
                return titleView;
            }

            void setTitleView(TextView textView) {
                titleView = textView;
            }

            TextView getValueView() {
                return valueView;
            }

            void setValueView(TextView textView) {
                valueView = textView;
            }
        }

        @Override    
        public View getView(int index, View convertView, ViewGroup parent) {

            // Uses the ViewHolder pattern: a new row view is inflated and tagged with its holder,
            // and recycled views reuse the holder from their tag.
            ViewHolder viewHolder = null;
            String title = (String) getItem(index);

            if (convertView == null) {
                viewHolder = new ViewHolder();
                convertView = LayoutInflater.from(context).inflate(2131558693, parent, false);
                viewHolder.setTitleView((TextView) convertView.findViewById(2131362992));
                viewHolder.setValueView((TextView) convertView.findViewById(2131362993));
                convertView.setTag(viewHolder);
            } else {
                viewHolder = (ViewHolder) convertView.getTag();
            }

            // For period 7 the title is taken from labels by row index, so that array needs at
            // least as many entries as there are rows.
            if (this.period == 7) {
                viewHolder.getTitleView().setText(labels[index]);
            } else {
                viewHolder.getTitleView().setText(title);
            }

            // Row 0 shows total minus counts[0]. Example: period 3 with counts[0]=150 gives 600 -
            // 150 = 450, and period 0 with the same count gives 3450. For period 7, counts[5] is
            // shown instead.
            int total = period == 0 ? 3600 : 600;

            switch (index) {
                case 0:
                    int remaining = total - counts[0];
                    if (period == 7) {
                        remaining = counts[5];
                    }
                    // Locale.ENGLISH keeps the digits in ASCII whatever the device locale.
                    viewHolder.getValueView().setText(String.format(Locale.ENGLISH, "%d", remaining));
                    break;
                case 1:
                    viewHolder.getValueView().setText(String.format(Locale.ENGLISH, "%d", counts[0]));
                    break;
                case 2:
                    // Row 2 is the difference of slots 0 and 1, which is the same value
                    // onItemClick checks before forwarding a tap.
                    viewHolder.getValueView().setText(String.format(Locale.ENGLISH, "%d", counts[0] - counts[1]));
                    break;
                case 3:
                    viewHolder.getValueView().setText(String.format(Locale.ENGLISH, "%d", counts[1]));
                    break;
                case 4:
                    viewHolder.getValueView().setText(String.format(Locale.ENGLISH, "%d", counts[2]));
                    break;
                case 5:
                    viewHolder.getValueView().setText(String.format(Locale.ENGLISH, "%d", counts[3]));
                    break;
                case 6:
                    viewHolder.getValueView().setText(String.format(Locale.ENGLISH, "%d", counts[4]));
                    break;
                // Positions past 6 leave the value text as it is.
                default:
                    break;
            }

            return convertView;
        }
    }
}
