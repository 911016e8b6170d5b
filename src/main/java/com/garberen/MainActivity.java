/*
 * Splash screen that plays entry animations and then moves on to the home screen. One top
 * animation is shared by all seven line views, and the title and slogan each get their own
 * animation. A background thread waits two seconds, then starts the home activity and finishes
 * this one.
 */
package com.garberen;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

public class MainActivity extends AppCompatActivity {

    View redline;
    View whiteline;
    View greenline;
    View yellowline;
    View pinkline;
    View redline2;
    View greenline2;
    /**
     * Each Animation is loaded once in onCreate and can be shared by several views.
     */
    Animation topanimation, bottomanimation,middleanimation;
    TextView titleView,slogan;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);



        topanimation = AnimationUtils.loadAnimation(this, R.anim.topanimation);
        bottomanimation = AnimationUtils.loadAnimation(this, R.anim.bottomanimation);
        middleanimation = AnimationUtils.loadAnimation(this,R.anim.middleanimation);

        redline = findViewById(R.id.redline);
        greenline = findViewById(R.id.greenline);
        yellowline = findViewById(R.id.yellowline);
        pinkline = findViewById(R.id.pinkline);
        whiteline = findViewById(R.id.whiteline);
        redline2 = findViewById(R.id.redline2);
        greenline2 = findViewById(R.id.greenline2);
        titleView = findViewById(R.id.a);
        slogan = findViewById(R.id.slogan);
        // All seven lines get the same Animation instance, so they move in step.
        redline.setAnimation(topanimation);
        greenline.setAnimation(topanimation);
        yellowline.setAnimation(topanimation);
        pinkline.setAnimation(topanimation);
        whiteline.setAnimation(topanimation);
        redline2.setAnimation(topanimation);
        greenline2.setAnimation(topanimation);
        titleView.setAnimation(middleanimation);
        slogan.setAnimation(bottomanimation);





        // The sleep runs on a separate thread, so the main thread stays free to draw the
        // animations during the 2000 ms wait.
        new Thread(new Runnable() {
            public void run() {
                try {
                    Thread.sleep(2000);
                    Intent intent = new Intent(MainActivity.this, home.class);
                    MainActivity.this.startActivity(intent);
                    // Finishing removes the splash from the back stack, so Back from the home
                    // screen does not return here.
                    MainActivity.this.finish();

                } catch (InterruptedException e) {
                    // If the sleep is interrupted, only the stack trace is printed and the home
                    // screen is not opened.
                    e.printStackTrace();
                }

            }
        }).start();

    }
}
