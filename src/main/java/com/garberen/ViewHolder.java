/*
 * Row holder for earning entries. It keeps the inflated row view and fills its six text views and
 * one image from the values passed to setDetails. A tap anywhere on the row is forwarded, with the
 * row's current adapter position, to the ClickListener set through setOnclickListener.
 */
package com.garberen;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.squareup.picasso.Picasso;

public class ViewHolder extends RecyclerView.ViewHolder {

    View mview;
    /**
     * Written by setOnclickListener and read only when the row is tapped, so it must be set before
     * any tap arrives.
     */
    private ViewHolder.ClickListener mClicklistener;

    public ViewHolder(View itemView){
        super(itemView);
        mview = itemView;

        itemView.setOnClickListener(new View.OnClickListener(){

            @Override
            public void onClick(View view) {
                // getAdapterPosition gives the row's position at the moment of the tap, which may
                // differ from the position it was bound at.
                mClicklistener.onItemclick(mview,getAdapterPosition());
            }
        });
    }
    /**
     * The parameter order (image, views, gplink, type, ndate, wdate, rate) does not follow the
     * view order, so callers must pass the arguments in exactly this sequence.
     */
    public void setDetails(Context ctx, String image, String views, String gplink, String type, String ndate, String wdate,String rate){

        TextView cviews = mview.findViewById(R.id.cviews);
        TextView cgplink = mview.findViewById(R.id.cgplink);
        TextView ctype = mview.findViewById(R.id.ctype);
        TextView crate = mview.findViewById(R.id.crate);
        TextView cndate = mview.findViewById(R.id.cndate);
        TextView cwdate = mview.findViewById(R.id.cwdate);
        ImageView cimage = mview.findViewById(R.id.cimage);

        // Picasso loads the image string asynchronously and sets it into cimage when the load
        // completes.
        Picasso.get().load(image).into(cimage);
        cgplink.setText(gplink);
        cviews.setText(views);
        ctype.setText(type);
        crate.setText(rate);
        cndate.setText(ndate);
        cwdate.setText(wdate);


    }
    public interface ClickListener{
        void onItemclick(View view,int position);
    }

    public void setOnclickListener(ViewHolder.ClickListener clickListener){
        this.mClicklistener = clickListener;
    }
}
