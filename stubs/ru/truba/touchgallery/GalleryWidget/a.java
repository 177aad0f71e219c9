// Stand-in for TouchGallery's URL pager adapter (ru.truba.touchgallery.GalleryWidget.a, not served):
// one page per image URL, each a SmartImageView loading its URL.
package ru.truba.touchgallery.GalleryWidget;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;

import com.loopj.android.image.SmartImageView;

import java.util.List;

public class a extends PagerAdapter {
    private final Context context;
    private final List<String> urls;

    public a(Context context, List<String> urls) {
        this.context = context;
        this.urls = urls;
    }

    @Override
    public int getCount() {
        return urls.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        // A plain SmartImageView per page; TouchGallery's page shows load progress and zooms by
        // pinch.
        SmartImageView image = new SmartImageView(context);
        image.setImageUrl(urls.get(position));
        container.addView(image);
        return image;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }
}
