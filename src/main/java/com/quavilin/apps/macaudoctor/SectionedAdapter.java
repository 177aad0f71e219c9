/*
 * Merges several adapters into one list in which each section shows a header row and then its own
 * rows. The LinkedHashMap keeps sections in insertion order, which matches the header order in
 * headerAdapter. Every position lookup walks the sections in that order and subtracts each
 * section's size (its count plus one for the header) until the position falls inside one.
 */
package com.quavilin.apps.macaudoctor;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Adapter;
import android.widget.ArrayAdapter;
import android.widget.BaseAdapter;

import java.util.LinkedHashMap;
import java.util.Map;

public final class SectionedAdapter extends BaseAdapter {
	
    public final ArrayAdapter<String> headerAdapter;
    public final Map<String, Adapter> sections = new LinkedHashMap<String, Adapter>();

    public SectionedAdapter(Context context) {
    	headerAdapter = new ArrayAdapter<String>(context, R.layout.mydoclist_header);
    }

    public final void addSection(final String section, final Adapter adapter) {
        headerAdapter.add(section);
        sections.put(section, adapter);
    }

    @Override
    public final Object getItem(int position) {
        // With section A holding 2 items and B holding 3, position 5 is reduced by 3 on the first
        // pass, leaving 2, and B returns its item 1.
        for (Object section: this.sections.keySet()) {
            final Adapter adapter = sections.get(section);
            final int size = adapter.getCount() + 1;

            if (position == 0) {
                return section;
            }
            
            if (position < size) {
            	return adapter.getItem(position - 1);
            }
              // otherwise jump into next section
            position -= size;
        }
        
        // A position past the end falls through every section.
        return null;
        
    }

    @Override
    public final int getCount() {
        // total together all sections, plus one for each section header
        int total = 0;
        for(Adapter adapter : this.sections.values()) {
        	total += adapter.getCount() + 1;
        }
        
        return total;
        
    }

    @Override
    public final int getViewTypeCount() {
        // assume that headers count as one, then total all sections
        int total = 1;
    	for(Adapter adapter : this.sections.values()) {
        	total += adapter.getViewTypeCount();
    	}
    	
    	return total;
    
    }

    @Override
    public final int getItemViewType(int position) {
        // Starts at 1 because 0 marks headers; if A has one view type and B has two, A's rows get
        // type 1 and B's rows get types 2 and 3.
        int type = 1;
        for(Object section : this.sections.keySet()) {
            final Adapter adapter = this.sections.get(section);
            final int size = adapter.getCount() + 1;
            
            if (position == 0) {
            	return 0;
            }
            
            if (position < size) {
            	return type + adapter.getItemViewType(position - 1);
            }

            // otherwise jump into next section
            position -= size;
            type += adapter.getViewTypeCount();
        }
        // -1 marks a position past the end.
        return -1;
        
    }

    @Override
    public final boolean isEnabled(final int position) {
    	return (getItemViewType(position) != 0);
    }

    @Override
    public final View getView(int position, final View convertView, final ViewGroup parent) {
        int sectionnum = 0;
        for(Object section : this.sections.keySet()) {
            Adapter adapter = sections.get(section);
            int size = adapter.getCount() + 1;

            if (position == 0) {
                // sectionnum is the header's index in headerAdapter, since addSection filled both
                // in the same order.
                return headerAdapter.getView(sectionnum, convertView, parent);
            }
            if (position < size) {
            	return adapter.getView(position - 1, convertView, parent);
            }

            // otherwise jump into next section
            position -= size;
            sectionnum++;
        }
        return null;
        
    }

    @Override
    public final long getItemId(final int position) {
        return position;
    }

}
