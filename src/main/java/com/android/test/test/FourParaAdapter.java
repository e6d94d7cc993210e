/*
 * Feeds a caller-owned list of four-parameter point records to a list view, one row per record.
 * getCount reads the list size on every call, so the rows follow the list once the view is told to
 * refresh. Rows are recycled through a ViewHolder kept in each row's tag. Every bound row gets one
 * of two background colours according to whether its position is odd or even.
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

// 4参数适配器类
public class FourParaAdapter extends BaseAdapter {
    private LayoutInflater inflater;
    private List<FourparaData> list;

    public FourParaAdapter(Context context, List<FourparaData> list) {
        this.list = list;
        inflater = LayoutInflater.from(context);
    }

    @Override
    public int getCount() {
        // A null list counts as empty, so the view shows no rows instead of failing.
        return list == null ? 0 : list.size();
    }

    @Override
    public Object getItem(int position) {
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position is also the id, so ids shift when earlier records are removed.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        FourparaData data = (FourparaData) getItem(position);
        ViewHolder viewholder;
        // A recycled row already carries its holder in its tag, so the inflation and the five view
        // lookups run only for new rows.
        if (convertView == null) {
            viewholder = new ViewHolder();
            convertView = inflater.inflate(R.layout.four_items, null);
            viewholder.dataNo = convertView.findViewById(R.id.tv_no);
            viewholder.datax = convertView.findViewById(R.id.tv_x);
            viewholder.datay = convertView.findViewById(R.id.tv_y);
            viewholder.dataX = convertView.findViewById(R.id.tv_X);
            viewholder.dataY = convertView.findViewById(R.id.tv_Y);
            convertView.setTag(viewholder);
        } else {
            viewholder = (ViewHolder) convertView.getTag();
        }

        // 奇偶行交替设置背景色
        if (position % 2 == 0) {
            convertView.setBackgroundColor(Color.rgb(223, 232, 232));
        } else {
            convertView.setBackgroundColor(Color.rgb(216, 247, 246));
        }

        viewholder.dataNo.setText(data.getNo());
        viewholder.datax.setText(data.getx());
        viewholder.datay.setText(data.gety());
        viewholder.dataX.setText(data.getX());
        viewholder.dataY.setText(data.getY());
        return convertView;
    }

    public static class ViewHolder {
        public TextView dataNo;
        public TextView datax;
        public TextView datay;
        public TextView dataX;
        public TextView dataY;
    }
}
