/*
 * Detail screen for a single earning entry. It reads the type and gplink extras sent by the
 * earning list, shows them in two text views, and copies the link text to the clipboard when the
 * button is pressed. It also shows a banner ad and a live list of keywords from the groupkey node,
 * bound to ViewHolder3 rows. That list's adapter is created and started in showData and stopped in
 * onDestroy.
 */
package com.garberen;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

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

public class details extends AppCompatActivity {

    private AdView mAdView;
    RecyclerView mRecyclerView;
    FirebaseDatabase mFirebaseDatabase;
    DatabaseReference mDatabaseReference;
    LinearLayoutManager mLinearLayoutManager;
    Button btn;
    TextView mtype,mgplink;

    /**
     * Created in showData, which onCreate calls, so onDestroy always finds it set.
     */
    FirebaseRecyclerAdapter<Member3, ViewHolder3> firebaseRecyclerAdapter;
    FirebaseRecyclerOptions<Member3> options;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_details);

        mLinearLayoutManager = new LinearLayoutManager(this);
        mLinearLayoutManager.setReverseLayout(false);
        // Rows are shown top to bottom in the query's order.
        mLinearLayoutManager.setStackFromEnd(false);
        //RecyclerView//
        mRecyclerView = findViewById(R.id.recyclerView);
        //Firebase
        mFirebaseDatabase = FirebaseDatabase.getInstance();
        // The whole groupkey node is read, so the keyword list is the same whichever entry opened
        // this screen.
        mDatabaseReference = mFirebaseDatabase.getReference("groupkey");
        // showData needs only mRecyclerView and mDatabaseReference, and both are assigned just
        // above.
        showData();

        //adview//
        mAdView = findViewById(R.id.adView);
        AdRequest adRequest = new AdRequest.Builder().build();
        mAdView.loadAd(adRequest);
        //Button
        btn = findViewById(R.id.copybtn);
        mtype = findViewById(R.id.ctype2);
        mgplink = findViewById(R.id.cgplink2);
        // An extra missing from the launching intent comes back as null, and setText(null) then
        // leaves that view empty.
        String type = getIntent().getStringExtra("type");
        String gplink = getIntent().getStringExtra("gplink");
        mtype.setText(type);
        mgplink.setText(gplink);

        btn.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {

                ClipboardManager clipboard = (ClipboardManager)getSystemService(Context.CLIPBOARD_SERVICE);
                // The clip takes the text the gplink view is currently showing, which is the extra
                // set above; the label only describes the clip.
                ClipData clip = ClipData.newPlainText("TextView", mgplink.getText().toString());
                // Replaces whatever was on the clipboard before.
                clipboard.setPrimaryClip(clip);

                Toast.makeText(details.this, "Link Copied", Toast.LENGTH_SHORT).show();

            }

        });
    }
    @Override
    public boolean onSupportNavigateUp() {
        // The toolbar Up arrow behaves like Back and returns to the screen that opened this one;
        // returning true marks the event as handled.
        onBackPressed();
        return true;
    }

    private void showData() {
        // Skipped on the first call, because the adapter is still null at that point.
        if (firebaseRecyclerAdapter != null) {
            firebaseRecyclerAdapter.startListening();
        }

        options = new FirebaseRecyclerOptions.Builder<Member3>()
                .setQuery(mDatabaseReference, Member3.class)
                .build();

        firebaseRecyclerAdapter = new FirebaseRecyclerAdapter<Member3, ViewHolder3>(options) {
            @Override
            protected void onBindViewHolder(ViewHolder3 holder, int position, Member3 model) {

                // Each row shows one keyword; the model's other data is not read.
                holder.setDetails(getApplicationContext(),model.getKeyword());
            }

            @NonNull
            @Override
            public ViewHolder3 onCreateViewHolder(@NonNull ViewGroup viewGroup, int viewType) {
                View itemView = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.keyword, viewGroup, false);

                ViewHolder3 viewHolder3 =new ViewHolder3(itemView);
                // The listener body is empty, so tapping a keyword does nothing.
                viewHolder3.setOnclickListener(new ViewHolder.ClickListener() {
                    @Override
                    public void onItemclick(View view, int position) {


                    }
                });
                return viewHolder3;
            }
        };

        // The adapter starts listening before it is attached, so rows appear as soon as the first
        // data snapshot arrives.
        mRecyclerView.setLayoutManager(mLinearLayoutManager);
        firebaseRecyclerAdapter.startListening();
        mRecyclerView.setAdapter(firebaseRecyclerAdapter);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Removes the database listener added in showData.
        firebaseRecyclerAdapter.stopListening();
    }
}
