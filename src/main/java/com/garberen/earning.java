/*
 * Main list screen for earning entries. onCreate shows a loading dialog for six seconds, prepares
 * an interstitial that reloads after each close, loads a banner, and has showData bind every child
 * of the earning node to ViewHolder rows. The search button builds a new adapter on a prefix query
 * over the search child and stops the old one. Tapping any row shows the interstitial if it is
 * ready and opens details with that row's type and link text. The current adapter listens from
 * onStart until onStop.
 */
package com.garberen;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.firebase.ui.database.FirebaseRecyclerAdapter;
import com.firebase.ui.database.FirebaseRecyclerOptions;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;

public class earning extends AppCompatActivity {

    private AdView mAdView;
    RecyclerView mRecyclerView;
    FirebaseDatabase mFirebaseDatabase;
    DatabaseReference mDatabaseReference;
    LinearLayoutManager mLinearLayoutManager;
    private EditText mSearchField;
    private Button mSearchbtn;
    private InterstitialAd interstitialAd;


    /**
     * Always holds the adapter currently attached to mRecyclerView; a search replaces it, and
     * onStart and onStop act on whichever one is current.
     */
    FirebaseRecyclerAdapter<Member, ViewHolder> firebaseRecyclerAdapter;
    FirebaseRecyclerOptions<Member> options;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_earning);

        // The dialog closes on a fixed 6000 ms timer, not when data arrives, so the list may fill
        // before or after it closes.
        final LoadingDialog loadingDialog = new LoadingDialog(earning.this);
        loadingDialog.StartLoading();

        // A Handler made with no looper argument uses the current thread's looper, which here is
        // the main thread, so the dismiss runs on the UI thread.
        Handler handler = new Handler();
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                loadingDialog.dismissDialog();
            }
        },6000);

        interstitialAd = new InterstitialAd(this);
        interstitialAd.setAdUnitId(getString(R.string.ads));
        interstitialAd.loadAd(new AdRequest.Builder().build());
        // Each time the ad is closed a fresh one is requested, so a later row tap can show an ad
        // again.
        interstitialAd.setAdListener(new AdListener(){
            @Override
            public void onAdClosed() {
                interstitialAd.loadAd(new AdRequest.Builder().build());
            }
        });


        //search field//
        mSearchField = findViewById(R.id.editText);
        mSearchbtn = findViewById(R.id.srchbtn);
        //adview//
        mAdView = findViewById(R.id.adView);
        AdRequest adRequest = new AdRequest.Builder().build();
        mAdView.loadAd(adRequest);

        mLinearLayoutManager = new LinearLayoutManager(this);
        // With reverse layout and stack from end, adapter position 0 sits at the bottom and the
        // last child of the query appears at the top, where the list opens.
        mLinearLayoutManager.setReverseLayout(true);
        mLinearLayoutManager.setStackFromEnd(true);
        //RecyclerView//
        mRecyclerView = findViewById(R.id.recyclerView);
        //Firebase
        mFirebaseDatabase = FirebaseDatabase.getInstance();
        mDatabaseReference = mFirebaseDatabase.getReference("earning");

        showData();

        mSearchbtn.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {

                // The text is lowercased before querying, so only stored search values in
                // lowercase can match; typing Cash, for example, queries cash.
                String searchText = mSearchField.getText().toString().toLowerCase();
                firebaseUserSearch(searchText);

            }

        });


    }



    private void firebaseUserSearch(String searchText) {
       Toast.makeText(earning.this, "Searching", Toast.LENGTH_SHORT).show();

        // prefix match on the "search" child
        options = new FirebaseRecyclerOptions.Builder<Member>()

                .setQuery(mDatabaseReference.orderByChild("search").startAt(searchText).endAt(searchText + "\uf8ff"), Member.class)
                .build();

        // A new adapter is built for each search, while the same layout manager is reused; the
        // previous one stops listening first.
        firebaseRecyclerAdapter.stopListening();
        firebaseRecyclerAdapter = new FirebaseRecyclerAdapter<Member, ViewHolder>(options) {
            @Override
            protected void onBindViewHolder(ViewHolder holder, int position, Member model) {

                // The argument order must match ViewHolder.setDetails, which takes gplink before
                // type.
                holder.setDetails(getApplicationContext(), model.getImage(), model.getViews(), model.getGplink(), model.getType(), model.getNdate(), model.getWdate(), model.getRate());
            }

            @NonNull
            @Override
            public ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int viewType) {
                View itemView = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.row, viewGroup, false);

                ViewHolder viewHolder = new ViewHolder(itemView);
                viewHolder.setOnclickListener(new ViewHolder.ClickListener() {
                    @Override
                    public void onItemclick(View view, int position) {
                        // The ad is shown only if a load has finished; the details screen opens
                        // either way.
                        if (interstitialAd.isLoaded()){
                            interstitialAd.show();
                        }

                        //call view holder for value//
                        TextView mtxtType = view.findViewById(R.id.ctype);
                        TextView mtxtlink = view.findViewById(R.id.cgplink);

                        //get string data//
                        String mvtype = mtxtType.getText().toString();
                        String mvlink = mtxtlink.getText().toString();

                        //pass data to other activity//

                        Intent intent = new Intent(view.getContext(), details.class);
                        intent.putExtra("type",mvtype);
                        intent.putExtra("gplink",mvlink);
                        startActivity(intent);
                    }
                });
                return viewHolder;
            }




        };

        // The layout manager set up in onCreate is reused, and setting the adapter swaps the list
        // over to the search results.
        mRecyclerView.setLayoutManager(mLinearLayoutManager);
        firebaseRecyclerAdapter.startListening();
        mRecyclerView.setAdapter(firebaseRecyclerAdapter);
    }

    private void showData(){


        // Unfiltered query over all children of earning; rows bind and handle taps exactly as in a
        // search, and only the query differs.
        options = new FirebaseRecyclerOptions.Builder<Member>()
                .setQuery(mDatabaseReference, Member.class)
                .build();

         // When onCreate calls this no earlier adapter exists, so none is stopped here, unlike in
         // firebaseUserSearch.
         firebaseRecyclerAdapter = new FirebaseRecyclerAdapter<Member, ViewHolder>(options) {
                    @Override
                    protected void onBindViewHolder(ViewHolder holder, int position, Member model) {

                        holder.setDetails(getApplicationContext(), model.getImage(), model.getViews(), model.getGplink(), model.getType(), model.getNdate(), model.getWdate(),model.getRate());
                    }

                    @NonNull
                    @Override
                    public ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int viewType) {
                        View itemView = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.row, viewGroup, false);

                        ViewHolder viewHolder = new ViewHolder(itemView);
                        viewHolder.setOnclickListener(new ViewHolder.ClickListener() {
                            @Override
                            public void onItemclick(View view, int position) {
                                // Same tap handling as the search adapter: the ad is shown if
                                // ready, then details opens with the row's type and link.
                                if (interstitialAd.isLoaded()){
                                    interstitialAd.show();
                                }

                                //call view holder for value//
                                TextView mtxtType = view.findViewById(R.id.ctype);
                                TextView mtxtlink = view.findViewById(R.id.cgplink);

                                //get string data//
                                String mvtype = mtxtType.getText().toString();
                                String mvlink = mtxtlink.getText().toString();

                                //pass data to other activity//

                                Intent intent = new Intent(view.getContext(), details.class);
                                intent.putExtra("type",mvtype);
                                intent.putExtra("gplink",mvlink);
                                startActivity(intent);

                            }
                        });
                        return viewHolder;
                    }
                };

        mRecyclerView.setLayoutManager(mLinearLayoutManager);
        firebaseRecyclerAdapter.startListening();
        mRecyclerView.setAdapter(firebaseRecyclerAdapter);

}

    /**
     * Listening stops while the screen is hidden and resumes each time it comes back to the front.
     */
    @Override
    protected void onStart() {
        super.onStart();
        // Restarts whichever adapter is current, the full list or the last search, after onStop
        // stopped it.
        if (firebaseRecyclerAdapter != null) {
            firebaseRecyclerAdapter.startListening();
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
        // Stops only the current adapter; any adapter a search replaced was already stopped in
        // firebaseUserSearch.
        firebaseRecyclerAdapter.stopListening();
    }

}
