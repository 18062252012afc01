/*
 * Supplies list rows that pair a text label from the data array with an image picked by the row's
 * position.
 */
package com.brareLor.acer.infixpostfixprefixconversionandcalculation;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

public class MyAdapter extends ArrayAdapter<String>{

    /**
     * The context is kept for the inflater service; mdata is read by position in getView, so it
     * needs an entry for each row.
     */
    public Context mcontext;
    public int mresource;
    public String mdata[];

    MyAdapter(Context context,int resource,String[] data)
    {
        super(context,resource,data);
        mcontext=context;
        mdata=data;
        mresource=resource;
    }
    /**
     * Inflates a fresh row on each call without reusing convertview; positions 0 to 3 get their
     * own drawable, and later positions keep whatever image the row layout defines.
     */
    @Override
    public View getView(int pos,View convertview, ViewGroup parent) {

        LayoutInflater obj = (LayoutInflater)mcontext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View rowv = obj.inflate(mresource, parent,false);
        TextView txtv = (TextView)rowv.findViewById(R.id.xid2);
        ImageView imgv = (ImageView)rowv.findViewById(R.id.xid1);

        switch(pos)
        {
            case 0:
                imgv.setImageResource(R.drawable.temp0);
                break;
            case 1:
                imgv.setImageResource(R.drawable.temp1);
                break;
            case 2:
                imgv.setImageResource(R.drawable.temp2);
                break;
            case 3:
                imgv.setImageResource(R.drawable.temp3);
                break;
        }
        txtv.setText(mdata[pos]);
        return rowv;


    }

}
