/*
 * Joins several list adapters into one sectioned list, where each section is a header row followed
 * by its own adapter's rows. headerAdapter draws each header from the section name. Every position
 * lookup walks the sections in insertion order, subtracting whole header-plus-items blocks until
 * the position falls inside one. This keeps getCount, getItem, getItemViewType and getView
 * agreeing on the same layout.
 */
package com.quavilin.apps.macaudoctor;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Adapter;
import android.widget.ArrayAdapter;
import android.widget.BaseAdapter;

import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;

public final class CompositeAdapter extends BaseAdapter{
	public final Map<String, Adapter> sections = new LinkedHashMap<String, Adapter>();
	public final ArrayAdapter<String> headerAdapter;

	public CompositeAdapter(Context context)
	{
		this.headerAdapter = new ArrayAdapter<String>(context, R.layout.slidingmenu_item);
	}
	
	/**
	 * Section names must be distinct, since headerAdapter and sections have to stay index-aligned
	 * for getView to draw the right header.
	 */
	public final void addSection(String sectionName, Adapter adapter)
	{
		this.headerAdapter.add(sectionName);
		this.sections.put(sectionName, adapter);
	}
	
	@Override
	public final int getCount()
	{
		// Each section adds one header row, so sections of 2 and 3 items give 3 + 4 = 7.
		int total = 0;
		Iterator<String> iterator = this.sections.keySet().iterator();
		while (iterator.hasNext())
		{
			Adapter sectionAdapter = this.sections.get(iterator.next());
			total += (1 + sectionAdapter.getCount());
		}
		return total;
	}
	
	@Override
	public final Object getItem(int position)
	{
		Iterator<String> iterator = this.sections.keySet().iterator();
		String currSectionKey;
		
		while (iterator.hasNext())
		{
			currSectionKey = iterator.next();
			Adapter currAdapter = this.sections.get(currSectionKey);
			int sectionSize = 1 + currAdapter.getCount();
			// Offset 0 of a block is its header, so the section name itself is returned. With
			// sections of 2 and 3 items, position 3 is the second header and position 4 becomes
			// item 0 of the second section.
			if (position == 0)
				return currSectionKey;
			if (position < sectionSize)
			{
				return currAdapter.getItem(position - 1);
			}
			position -= sectionSize;
		}
		// Positions past the end return null.
		return null;
	}
	
	@Override
	public final long getItemId(int position)
	{
		return position;
	}
	
	// Type 0 is the section header; section item types follow, offset by the preceding sections
	@Override
	public final int getItemViewType(int position)
	{
		// For example, if the first section's adapter has one view type, its rows get type 1 and
		// the second section's rows start at 2; out-of-range positions give -1.
		int type = 1;
		Iterator<String> iterator = this.sections.keySet().iterator();
		Adapter sectionAdapter;
		int sectionSize;
		String currSectionKey;
		
		while (iterator.hasNext())
		{
			currSectionKey = iterator.next();
			sectionAdapter = this.sections.get(currSectionKey);
			sectionSize = 1 + sectionAdapter.getCount();
			if (position == 0)
				return 0;
			if (position < sectionSize)
			{
				type += sectionAdapter.getItemViewType(position - 1);
				return type;
			}
			position -= sectionSize;
			type += sectionAdapter.getViewTypeCount();
		}
		type = -1;
		return type;
	}
	
	@Override
	public final View getView(int position, View convertView, ViewGroup parent)
	{
		int sectionNum = 0;
		Iterator<String> iterator = this.sections.keySet().iterator();
		String currSectionKey;
		Adapter currAdapter;
		int sectionSize;
		
		while (iterator.hasNext())
		{
			currSectionKey = iterator.next();
			currAdapter = this.sections.get(currSectionKey);
			sectionSize = 1 + currAdapter.getCount();
			// convertView is passed on as is; the view types keep the list from offering a header
			// row to a section adapter.
			if (position == 0)
				return this.headerAdapter.getView(sectionNum, convertView, parent);
			if (position < sectionSize)
				return currAdapter.getView(position - 1, convertView, parent);
			position -= sectionSize;
			sectionNum++;
		}
		return null;
	}
	
	@Override
	public final int getViewTypeCount()
	{
		// One type for headers plus every section's own types, covering the full range
		// getItemViewType returns.
		int counter = 1;
		Iterator<Adapter> iterator = this.sections.values().iterator();
		
		while (iterator.hasNext())
			counter += iterator.next().getViewTypeCount();
		return counter;
	}
	
	@Override
	public final boolean isEnabled(int position)
	{
		// Headers are not clickable; out-of-range positions give type -1 and so count as enabled.
		boolean isSection = (0 == getItemViewType(position));
		return !isSection;
	}
	
}
