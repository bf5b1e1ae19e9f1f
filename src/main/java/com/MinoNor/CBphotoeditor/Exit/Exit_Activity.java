package com.MinoNor.CBphotoeditor.Exit;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;

import com.MinoNor.CBphotoeditor.Activities.Dashbord;
import com.MinoNor.CBphotoeditor.R;

/**
 * Asks whether to leave. Yes ends the app; no goes back to a new Dashbord, since Dashbord finished
 * itself before opening this screen.
 */
public class Exit_Activity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_exit);

        findViewById(R.id.btn_yes).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finishAffinity();
            }
        });

        findViewById(R.id.btn_no).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivity(new Intent(Exit_Activity.this, Dashbord.class));
                finish();
            }
        });
    }
}
