/*
 * Inflates one onboarding page and sets its image from the resource id in the fragment's
 * arguments, which SlidePagerAdapter.getItem supplies.
 */
package unnamed;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.fragment.app.Fragment;

import com.talvaria.camerascanner.scanpro.R;

/**
 * One onboarding slide: shows the image its pager hands it under AppUtils.KEY_ONBOARDING_IMAGE.
 */
public class SlideFragment extends Fragment {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.frm_slide, container, false);
        ImageView image = view.findViewById(R.id.fs_img_Slide);
        // requireArguments throws IllegalStateException if the fragment is shown without
        // arguments, so it has to come through the pager.
        image.setImageResource(requireArguments().getInt(AppUtils.KEY_ONBOARDING_IMAGE));
        return view;
    }
}
