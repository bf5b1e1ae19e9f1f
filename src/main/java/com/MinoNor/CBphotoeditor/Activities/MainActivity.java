package com.MinoNor.CBphotoeditor.Activities;

import android.content.Intent;
import android.os.Bundle;
import android.provider.MediaStore;
import android.support.v7.app.AppCompatActivity;
import android.view.View;

import com.MinoNor.CBphotoeditor.R;
import com.MinoNor.CBphotoeditor.Utils.Constants;
import com.MinoNor.CBphotoeditor.Utils.Util;

/**
 * Lets the user pick a photo from the gallery and opens the editor with it. The first time it
 * opens, the intro pages are shown instead; their Start button comes back here.
 */
public class MainActivity extends AppCompatActivity {
    public static final String INTRO_SHOWN = "introShown";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (!Util.getPref(this, INTRO_SHOWN, false)) {
            Util.setPref(this, INTRO_SHOWN, true);
            startActivity(new Intent(this, IntroActivity.class));
            finish();
            return;
        }
        setContentView(R.layout.activity_main);

        findViewById(R.id.btn_pick).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent pick = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
                pick.setType("image/*");
                startActivityForResult(pick, Constants.REQ_CODE_MY_GALLERY);
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled pick comes back with no data, and the user stays here.
        if (requestCode == Constants.REQ_CODE_MY_GALLERY && resultCode == RESULT_OK && data != null && data.getData() != null) {
            Intent edit = new Intent(this, EditActivity.class);
            edit.setData(data.getData());
            startActivity(edit);
        }
    }
}
