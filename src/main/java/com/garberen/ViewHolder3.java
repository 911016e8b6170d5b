/*
 * Row holder for keywords. setDetails puts the keyword into the row's text view, and a row tap is
 * forwarded with its adapter position to the listener set through setOnclickListener.
 */
package com.garberen;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

public class ViewHolder3 extends RecyclerView.ViewHolder {

    View mview;
    /**
     * The field is typed as ViewHolder.ClickListener, not the interface nested here, so the
     * adapter's listener must implement that one.
     */
    private ViewHolder.ClickListener mClicklistener;

    public ViewHolder3(View itemView){
        super(itemView);
        mview = itemView;

        itemView.setOnClickListener(new View.OnClickListener(){

            @Override
            public void onClick(View view) {
                mClicklistener.onItemclick(mview,getAdapterPosition());
            }
        });
    }
    public void setDetails(Context ctx, String keyword){

        TextView tvkeyword = mview.findViewById(R.id.fkeywordtxt);

        tvkeyword.setText(keyword);

    }
    public interface ClickListener{
        void onItemclick(View view,int position);
    }

    public void setOnclickListener(ViewHolder.ClickListener clickListener){
        this.mClicklistener = clickListener;
    }
}
