/*
 * Screen that shows a banner ad and a live list of notices. onCreate points a database reference
 * at the notice node and then calls showData. showData builds a FirebaseRecyclerAdapter that turns
 * each child into a Member2 and binds its text into a ViewHolder2 row. The adapter starts
 * listening before it is attached and stops in onDestroy.
 */
package com.garberen;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.firebase.ui.database.FirebaseRecyclerAdapter;
import com.firebase.ui.database.FirebaseRecyclerOptions;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;

public class Notification extends AppCompatActivity {

    /**
     * The banner is loaded once in onCreate with a default request.
     */
    private AdView mAdView;
    RecyclerView mRecyclerView;
    FirebaseDatabase mFirebaseDatabase;
    DatabaseReference mDatabaseReference;
    LinearLayoutManager mLinearLayoutManager;
    TextView textView;

    /**
     * Set only in showData; onDestroy reads it, so showData must run before the activity can be
     * destroyed.
     */
    FirebaseRecyclerAdapter<Member2, ViewHolder2> firebaseRecyclerAdapter;
    FirebaseRecyclerOptions<Member2> options;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_notification);
        textView = findViewById(R.id.fkeywordtxt);
        //adview//
        mAdView = findViewById(R.id.adView);
        AdRequest adRequest = new AdRequest.Builder().build();
        mAdView.loadAd(adRequest);

        mLinearLayoutManager = new LinearLayoutManager(this);
        // With neither reversed nor stacked from the end, rows run top to bottom in the query's
        // order, which is the opposite of the earning screen.
        mLinearLayoutManager.setReverseLayout(false);
        mLinearLayoutManager.setStackFromEnd(false);
        //RecyclerView//
        mRecyclerView = findViewById(R.id.recyclerView);
        //Firebase
        mFirebaseDatabase = FirebaseDatabase.getInstance();
        // The reference has no ordering or limit, so every child of notice is listed.
        mDatabaseReference = mFirebaseDatabase.getReference("notice");

        showData();




    }
    private void showData() {
        // On the first call from onCreate the field is still null, so this branch is skipped.
        if (firebaseRecyclerAdapter != null) {
            firebaseRecyclerAdapter.startListening();
        }

        options = new FirebaseRecyclerOptions.Builder<Member2>()
                .setQuery(mDatabaseReference, Member2.class)
                .build();

        firebaseRecyclerAdapter = new FirebaseRecyclerAdapter<Member2, ViewHolder2>(options) {
            @Override
            protected void onBindViewHolder(ViewHolder2 holder, int position, Member2 model) {

                // Only the cnotice value of each model reaches the row.
                holder.setDetails(getApplicationContext(),model.getCnotice());



            }

            @NonNull
            @Override
            public ViewHolder2 onCreateViewHolder(@NonNull ViewGroup viewGroup, int viewType) {
                View itemView = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.notify, viewGroup, false);

                ViewHolder2 viewHolder2 =new ViewHolder2(itemView);
                // The listener body is empty, so tapping a notice has no effect.
                viewHolder2.setOnclickListener(new ViewHolder.ClickListener() {
                    @Override
                    public void onItemclick(View view, int position) {


                    }
                });
                return viewHolder2;
            }
        };

        // The layout manager must be set before the adapter is attached so RecyclerView can lay
        // out the rows once data arrives.
        mRecyclerView.setLayoutManager(mLinearLayoutManager);
        firebaseRecyclerAdapter.startListening();
        mRecyclerView.setAdapter(firebaseRecyclerAdapter);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases the database listener that startListening registered in showData.
        firebaseRecyclerAdapter.stopListening();
    }
}
