package com.MinoNor.CBphotoeditor.Activities;

import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AppCompatActivity;

import com.MinoNor.CBphotoeditor.Adapters.IntroAdapter;
import com.MinoNor.CBphotoeditor.R;

/**
 * Hosts the intro pages; the last page's Start button opens MainActivity and closes this screen.
 */
public class IntroActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_intro);
        ViewPager viewPager = findViewById(R.id.intro_pager);
        viewPager.setAdapter(new IntroAdapter(getSupportFragmentManager()));
    }
}
