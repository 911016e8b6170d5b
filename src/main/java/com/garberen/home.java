/*
 * Inflates activity_home and starts earning or Notification from its two buttons; home is not
 * finished, so Back from either screen returns here.
 */
package com.garberen;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;

import androidx.appcompat.app.AppCompatActivity;

/**
 * The screen the splash opens: one button for the earning list, one for the notices.
 */
public class home extends AppCompatActivity {

    /**
     * Package-visible, so tests in com.garberen can click these buttons directly.
     */
    Button earningbtn, noticebtn;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_home);

        // These lookups must follow setContentView, because before it no layout is inflated and
        // findViewById returns null.
        earningbtn = findViewById(R.id.earningbtn);
        noticebtn = findViewById(R.id.noticebtn);

        earningbtn.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                startActivity(new Intent(home.this, earning.class));
            }
        });
        noticebtn.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                startActivity(new Intent(home.this, Notification.class));
            }
        });
    }
}
