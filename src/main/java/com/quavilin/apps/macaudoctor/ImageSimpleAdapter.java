/*
 * SimpleAdapter variant that binds each row map to views itself and adds image loading from a URL.
 * getView inflates a row once and caches its target views in the row's tag. For each key and
 * view-id pair, a ViewBinder gets the first try; otherwise the value is set according to the
 * view's type.
 */
package com.quavilin.apps.macaudoctor;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Checkable;
import android.widget.ImageView;
import android.widget.SimpleAdapter;
import android.widget.TextView;

import com.loopj.android.image.SmartImageView;

import java.util.List;
import java.util.Map;

public final class ImageSimpleAdapter extends SimpleAdapter{
	/**
	 * toViewIds[i] shows the value stored under fromKeys[i]; the two arrays are paired by index.
	 */
	private int[] toViewIds;
	private String[] fromKeys;
	private SimpleAdapter.ViewBinder viewBinder;
	private List<? extends Map<String, ?>> data;
	private LayoutInflater inflater;
	private int layoutRes;
	private int layoutResId;

	public ImageSimpleAdapter(Context context, List<? extends Map<String, ?>> data, int resource, String[] from, int[] to){
		super(context, data, resource, from, to);
        this.data = data;
        this.layoutResId = resource;
        this.layoutRes=resource;
        this.fromKeys = from;
        this.toViewIds = to;	
        this.inflater=(LayoutInflater)context.getSystemService("layout_inflater");
	}
	
	@Override
	public final View getView(int position, View convertView, ViewGroup parent){
	    int resource = this.layoutRes;
	    Object itemData;
	    View view;
	    Object binder;
	    if (convertView == null)
	    {
	      // attachToRoot is false because the list attaches the row itself.
	      convertView = this.inflater.inflate(resource, parent, false);
	      int[] toViewIds = this.toViewIds;
	      int viewCount = toViewIds.length;
	      // Lookups by id happen only when a row is first inflated; recycled rows reuse this
	      // array, so convertView must come from this adapter.
	      View[] holders = new View[viewCount];
	      for (int k = 0; k < viewCount; k++)
	        holders[k] = convertView.findViewById(toViewIds[k]);
	      convertView.setTag(holders);
	    }
	    itemData = this.data.get(position);
	    // A null row map leaves the views untouched, so a recycled row keeps its old values.
	    if (itemData == null){
	    	return convertView;
	    }
	    binder = getViewBinder();
	    View[] holders = (View[])convertView.getTag();
	    String[] froms = this.fromKeys;
	    int count = this.toViewIds.length;
	    for (int i = 0; i < count; i++){
	        view = holders[i];
	        // Ids not found in the layout leave null holders, which are skipped.
	        if (view == null)
	        	continue;
	        Object dataObj = ((Map)itemData).get(froms[i]);
	        // Missing values become empty strings for text, while the image and Checkable branches
	        // test the raw object.
	        String value = "";
	        if (dataObj == null)
	        	value = "";
	        else
	        	value = dataObj.toString();
	        if (value == null)
	        	value = "";
	        boolean binded = false;
	        // A ViewBinder returning true has handled the view completely.
	        if (binder != null)
	        	binded = ((SimpleAdapter.ViewBinder)binder).setViewValue(view, dataObj, value);
	        if (binded)
	        	continue;
	        // Checkable views accept only Boolean values; anything else throws
	        // IllegalStateException.
	        if (view instanceof Checkable){
	          if ((dataObj instanceof Boolean))
	            ((Checkable)view).setChecked(((Boolean)dataObj).booleanValue());
	          else
	            throw new IllegalStateException(view.getClass().getName() + " should be bound to a Boolean, not a " + dataObj.getClass());
	        }else if ((view instanceof TextView))
	        	setViewText((TextView)view, value);
	        else if ((view instanceof SmartImageView))
	        {
	          // An Integer is a drawable resource id, a Bitmap is shown as is and a String is
	          // loaded as an image URL; other types leave the view unchanged. This branch comes
	          // before the ImageView one so String values reach setImageUrl.
	          if ((dataObj instanceof Integer)){
	            ((SmartImageView)view).setImageResource(((Integer)dataObj).intValue());
	          }else if ((dataObj instanceof Bitmap)){
	              ((SmartImageView)view).setImageBitmap((Bitmap)dataObj);
	          }else if ((dataObj instanceof String))
	        	  ((SmartImageView)view).setImageUrl((String)dataObj);
	        }else if ((view instanceof ImageView)){
	            // Plain ImageViews take only Integer resource ids or Bitmaps; other values are
	            // ignored.
	            if ((dataObj instanceof Integer))
	            	setViewImage((ImageView)view, ((Integer)dataObj).intValue());
	            else if ((dataObj instanceof Bitmap))
	                ((ImageView)view).setImageBitmap((Bitmap)dataObj);
	        }else
	        	throw new IllegalStateException(view.getClass().getName() + " is not a  view that can be bounds by this SimpleAdapter");
	    }
	    return convertView;
	}
			
	@Override
	public final void setViewImage(ImageView v, int value)
	{
	    // Integer values go straight to setImageResource.
	    v.setImageResource(value);
	}
	
}
