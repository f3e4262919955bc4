/*
 * Pages through a list of image resource ids in a ViewPager. Each page inflates one item layout
 * and shows the id at its position in an ImageView. The inflated View is also the page key:
 * instantiateItem returns it, isViewFromObject matches by identity, and destroyItem removes that
 * same View.
 */
package app.ui.pager;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import co.april2019.ls.R;

import java.util.ArrayList;

import androidx.viewpager.widget.PagerAdapter;

public class ImagePagerAdapter extends PagerAdapter {
    public ArrayList<Integer> images;
    public LayoutInflater inflater;
    public Context context;

    /**
     * The images list is kept by reference. After it changes, notifyDataSetChanged must be called
     * so the pager sees the new count.
     */
    public ImagePagerAdapter(Context context, ArrayList<Integer> images) {
        this.context = context;
        this.images = images;
        inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    // Page count.
    @Override
    public int getCount() {
        return images.size();
    }

    // Whether the page view belongs to the given object.
    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

    // Called when a page is destroyed.
    @Override
    public void destroyItem(ViewGroup containern, int position, Object object) {
        containern.removeView((View) object);
    }

    // Inflates the page showing the image at the position.
    @Override
    public Object instantiateItem(ViewGroup container, int position) {

        inflater = (LayoutInflater) context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // attachToRoot is false, so the addView call below is what actually puts the page in the
        // container.
        View view = inflater.inflate(R.layout.layout_view_pager_item, container, false);

        ImageView imageView = view.findViewById(R.id.image_view);
        // The Integer is used as a drawable resource id. An index beyond images.size() - 1 throws
        // IndexOutOfBoundsException.
        imageView.setImageResource(images.get(position));

        container.addView(view);
        return view;
    }
}
