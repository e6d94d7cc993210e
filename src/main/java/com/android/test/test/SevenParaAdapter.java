/*
 * Feeds the coordinate-point list to a ListView, one seven-column row per entry: number, source x,
 * y, z and target X, Y, Z. It keeps the caller's list reference, so the activity's edits appear
 * whenever the activity sets a new adapter over that list.
 */
package com.android.test.test;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import java.util.List;

// 7参数适配器类
public class SevenParaAdapter extends BaseAdapter {

	private LayoutInflater  inflater;
	private List<SevenparaData> list;
	
	public SevenParaAdapter(Context context,List<SevenparaData> list)
	{
		this.list=list;
		inflater=LayoutInflater.from(context);
	}
	
	@Override
	public int getCount() {
		// A null list is shown as an empty table instead of failing.
		int ret=0;
		if(list!=null){
			ret=list.size();
		}
		return ret;
	}

	@Override
	public Object getItem(int position) {
		return list.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		SevenparaData data=(SevenparaData) getItem(position);
		ViewHolder viewholder=null;
	 	// A row is inflated only when no recycled view is offered. Its text views are cached in a
	 	// ViewHolder tag, so reused rows skip the findViewById lookups.
	 	if(convertView==null)
	 	{
	 		viewholder=new ViewHolder();
	 		convertView= inflater.inflate(R.layout.seven_items, null);
	 		viewholder.dataNo=convertView.findViewById(R.id.tv_no);
	 		viewholder.datax=convertView.findViewById(R.id.tv_x);
	 		viewholder.datay=convertView.findViewById(R.id.tv_y);
	 		viewholder.dataz=convertView.findViewById(R.id.tv_z);
	 		viewholder.dataX=convertView.findViewById(R.id.tv_X);
	 		viewholder.dataY=convertView.findViewById(R.id.tv_Y);
	 		viewholder.dataZ=convertView.findViewById(R.id.tv_Z);
	 		
	 		convertView.setTag(viewholder);
	 	}
	 	else
	 	{
	 		viewholder=(ViewHolder) convertView.getTag();
	 	}
		
		// 奇偶行交替设置背景色
	 	if (position % 2 == 0) {
			convertView.setBackgroundColor(Color.rgb(223, 232, 232));
		} else {
			convertView.setBackgroundColor(Color.rgb(216, 247, 246));
		}
	 	
	 	// Every field is set again on each call, so a recycled row never shows stale text. Size 13
	 	// is in scaled pixels, the setTextSize default.
	 	viewholder.dataNo.setText(data.getNo());
	 	viewholder.dataNo.setTextSize(13);
	 	viewholder.datax.setText(data.getx());
	 	viewholder.datax.setTextSize(13);
	 	viewholder.datay.setText(data.gety());
	 	viewholder.datay.setTextSize(13);
	 	viewholder.dataz.setText(data.getz());
	 	viewholder.dataz.setTextSize(13);
	 	viewholder.dataX.setText(data.getX());
	 	viewholder.dataX.setTextSize(13);
	 	viewholder.dataY.setText(data.getY());
	 	viewholder.dataY.setTextSize(13);
	 	viewholder.dataZ.setText(data.getZ());
	 	viewholder.dataZ.setTextSize(13);
	 	
	 	return convertView;
	}
	public static class ViewHolder{
		public TextView dataNo;
		public TextView datax;
	 	public TextView datay; 
	 	public TextView dataz; 
	 	public TextView dataX; 
	 	public TextView dataY; 
	 	public TextView dataZ; 
	 }
}
