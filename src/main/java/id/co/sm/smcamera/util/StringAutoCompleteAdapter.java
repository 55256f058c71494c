package id.co.sm.smcamera.util;

import android.content.Context;
import android.widget.ArrayAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * Suggestions from a list of strings, filtered by what has been typed.
 */
public class StringAutoCompleteAdapter extends ArrayAdapter<String> {

    /**
     * Callers may hand in a list that is not loaded yet (null); the suggestions then start empty.
     */
    public StringAutoCompleteAdapter(Context context, ArrayList<String> items) {
        super(context, android.R.layout.simple_dropdown_item_1line,
                items == null ? new ArrayList<String>() : new ArrayList<>(items));
    }

    public void setItems(List<String> items) {
        clear();
        addAll(items);
    }
}
