/*
 * Row holder for notices. setDetails writes the notice text into the row, and a row tap is
 * forwarded with its adapter position to the listener set through setOnclickListener.
 */
package com.garberen;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

public class ViewHolder2 extends RecyclerView.ViewHolder {

    View mview;
    /**
     * The field is typed as ViewHolder.ClickListener rather than this class's nested interface, so
     * callers pass that type.
     */
    private ViewHolder.ClickListener mClicklistener;

    public ViewHolder2(View itemView){
        super(itemView);
        mview = itemView;

        itemView.setOnClickListener(new View.OnClickListener(){

            @Override
            public void onClick(View view) {
                mClicklistener.onItemclick(mview,getAdapterPosition());
            }
        });
    }
    /**
     * The context argument is not needed to set plain text.
     */
    public void setDetails(Context ctx, String cnotice){

        TextView tvnotice = mview.findViewById(R.id.fnotifytxt);

        tvnotice.setText(cnotice);

    }
    public interface ClickListener{
        void onItemclick(View view,int position);
    }

    public void setOnclickListener(ViewHolder.ClickListener clickListener){
        this.mClicklistener = clickListener;
    }
}
