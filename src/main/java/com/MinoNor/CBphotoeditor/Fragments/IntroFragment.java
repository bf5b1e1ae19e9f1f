/*
 * Shows one intro page by inflating the intro layout, loading a picture from the app's assets into
 * the image view and filling the title and description text. On pages flagged for it, the view
 * also gets a start button. All values come from the fragment's arguments Bundle under the keys
 * "image", "name", "desc" and "show", so these must be set before the view is built.
 */
package com.MinoNor.CBphotoeditor.Fragments;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.MinoNor.CBphotoeditor.Activities.MainActivity;
import com.MinoNor.CBphotoeditor.Adapters.IntroAdapter;
import com.MinoNor.CBphotoeditor.R;
import com.nostra13.universalimageloader.core.ImageLoader;

public class IntroFragment extends Fragment{
    private IntroAdapter mIntroAdapter;
    Button bt;
    Boolean isShow;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        ImageLoader imageLoader=ImageLoader.getInstance();
        // getArguments() must be non-null here; the image name is resolved inside the Pictures
        // folder of the assets.
        String imageName=getArguments().getString("image");

        View rootView = inflater.inflate(R.layout.fragment_intro, container, false);
        ImageView myImageView = rootView.findViewById(R.id.imageGrid);
        bt=rootView.findViewById(R.id.start_button);
        imageLoader.displayImage("assets://Pictures/"+imageName, myImageView);
        // A missing "show" key reads as false, so the button keeps whatever visibility the layout
        // gives it.
        isShow=getArguments().getBoolean("show");
        if (isShow) {
            bt.setVisibility(View.VISIBLE);
            bt.setOnClickListener(new View.OnClickListener() {
                                      @Override
                                      public void onClick(View v) {
                                          Intent i = new Intent(getActivity(), MainActivity.class);
                                          startActivity(i);
                                          // Finishing the host activity after starting
                                          // MainActivity takes the intro off the back stack, so
                                          // Back does not return to it.
                                          getActivity().finish();
                                      }
                                  }
            );
        }
        TextView mainText=rootView.findViewById(R.id.mainText);
        mainText.setText(getArguments().getString("name"));
        TextView descriptionText=rootView.findViewById(R.id.descriptionText);
        descriptionText.setText(getArguments().getString("desc"));
        return rootView;

    }
    public void setAdapter(IntroAdapter introAdapter) {
        mIntroAdapter = introAdapter;
    }
}
