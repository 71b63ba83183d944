/*
 * Feeds onboarding slides to a ViewPager. Callers fill fragments and images side by side, and
 * getItem gives each stored fragment a fresh arguments Bundle with the image at the same index
 * before returning it.
 */
package unnamed;

import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import java.util.ArrayList;

/**
 * Onboarding pages: fragments and images are filled in pairs, so each slide gets the image at
 * its own index.
 */
public class SlidePagerAdapter extends FragmentPagerAdapter {

    public ArrayList<SlideFragment> fragments = new ArrayList<>();
    public ArrayList<Integer> images = new ArrayList<>();

    public SlidePagerAdapter(FragmentManager fragmentManager) {
        // Only the page on screen is resumed; the others stay at most started.
        super(fragmentManager, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
    }

    @Override
    public Fragment getItem(int position) {
        SlideFragment fragment = fragments.get(position);
        Bundle args = new Bundle();
        // images needs an entry for every fragment index, or this get throws
        // IndexOutOfBoundsException, because the page count follows fragments alone.
        args.putInt(AppUtils.KEY_ONBOARDING_IMAGE, images.get(position));
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public int getCount() {
        return fragments.size();
    }
}
