/*
 * Collects source (x, y, z) and target (X, Y, Z) coordinates for common points and shows the seven
 * transformation parameters solved from them. The list starts as six blank placeholder rows. Count
 * is how many rows from the top hold entered points, so rows 0 to Count-1 are data and the list
 * size is the larger of six and Count. Add and delete clicks edit that shared list and rebuild the
 * adapter. The calculate click copies the first Count rows into a Count×6 matrix for
 * SevenParaChange, whose results fill the seven result views.
 */
package com.android.test.test;

import android.content.DialogInterface;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

// 七参数转换类
public class SevenPara extends AppCompatActivity {
	private ListView listview;
	private Button btnCacul, btnAdd, btnDelete;
	/**
	 * Dialog input fields, bound again each time an add dialog is inflated; the confirm callback
	 * reads whichever dialog was inflated last.
	 */
	private EditText et_x, et_y, et_z, et_X, et_Y, et_Z;
	private ImageView back;
	private TextView tv_moveX, tv_moveY, tv_moveZ, tv_rotateX, tv_rotateY,
			tv_rotateZ,  tv_stretch;
	/**
	 * Number of filled rows. It rises only when an add dialog is confirmed and falls on delete,
	 * never below zero.
	 */
	private int Count = 0;
	/**
	 * Shared by reference with every SevenParaAdapter built here, so edits show once a new adapter
	 * over it is set.
	 */
	List<SevenparaData> list = new ArrayList<SevenparaData>();
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.menu_four);
		initEvent();
	}

	private void initEvent() {
		back=findViewById(R.id.back);
		listview=findViewById(R.id.list);
		btnCacul = findViewById(R.id.btnCacul);
	 	btnAdd = findViewById(R.id.btnAdd);
		btnDelete=findViewById(R.id.btnDelete);
		tv_moveX=findViewById(R.id.tv_moveX);
		tv_moveY=findViewById(R.id.tv_moveY);
		tv_moveZ=findViewById(R.id.tv_moveZ);
		tv_rotateX=findViewById(R.id.tv_rotateX);
		tv_rotateY=findViewById(R.id.tv_rotateY);
		tv_rotateZ=findViewById(R.id.tv_rotateZ);
		tv_stretch=findViewById(R.id.tv_stretch);
		ViewGroup Title=findViewById(R.id.table_title);
		
		
		back.setOnClickListener(new MyOnClickListener());
		btnCacul.setOnClickListener(new MyOnClickListener());
	 	btnAdd.setOnClickListener(new MyOnClickListener());
		btnDelete.setOnClickListener(new MyOnClickListener());
		
		Title.setBackgroundColor(Color.rgb(113, 186, 247));//设置标题背景色
		
		// Six blank rows give the table a fixed starting grid. Entered points overwrite them in
		// order before the list grows.
		for(int i=0;i<6;i++)
		{
			list.add(new SevenparaData("","","","","","",""));
		}
	  	SevenParaAdapter adapter=new SevenParaAdapter(this,list);
	  	listview.setAdapter(adapter);
	}
	
	/**
	 * Dispatches on the clicked view's id, so one class serves the back, calculate, add and delete
	 * buttons.
	 */
	class MyOnClickListener implements View.OnClickListener{

			@Override
			public void onClick(View v) {
				switch (v.getId()) {
				case R.id.back:
					finish();
					break;
				case R.id.btnCacul: //计算参数
				
	              // A break inside a check leaves the whole switch, so each failed check shows its
	              // dialog and skips the calculation.
	              if(Count==0)
	              {
	            	  AlertDialog.Builder builder=new AlertDialog.Builder(SevenPara.this);
	            	  builder.setIcon(android.R.drawable.ic_popup_reminder);
	            	  builder.setTitle("提示");
				      builder.setMessage("请输入坐标数据！");
				      builder.setPositiveButton("确定", null);
					  builder.setNegativeButton("取消", null);
					  builder.show();
					  break;
	              }
	              // Three points give nine equations for seven unknowns. For example, Count = 2
	              // gives only six equations, so the solve is refused.
	              if(Count<3)
	              {
	            	  AlertDialog.Builder builder=new AlertDialog.Builder(SevenPara.this);
	            	  builder.setIcon(android.R.drawable.ic_popup_reminder);
	            	  builder.setTitle("提示");
				      builder.setMessage("七参数计算至少需有三个公共点坐标！");
				      builder.setPositiveButton("确定", null);
					  builder.setNegativeButton("取消", null);
					  builder.show();
					  break;
	              }
	             
	              // Row i holds point i: columns 0–2 are the source x, y, z and columns 3–5 the
	              // target X, Y, Z, the layout SevenParaChange reads.
	              Matrix MP=new Matrix(Count,6);
	              try
	              {
	                  for(int i=0;i<Count;i++)
	                  {
	                	
	                	  SevenparaData data=list.get(i);
	                	  
	                	  // Only rows below Count are parsed, so blank placeholders are never read. A
	                	  // filled row holding empty or non-numeric text is caught below and
	                	  // prompted for.
	                	  double x=Double.valueOf(data.getx());
	                	  double y=Double.valueOf(data.gety());
	                	  double z=Double.valueOf(data.getz());
	                	  double X=Double.valueOf(data.getX());
	                	  double Y=Double.valueOf(data.getY());
	                	  double Z=Double.valueOf(data.getZ());
        	          
	                	  MP.setElem(i,0,x);
	                	  MP.setElem(i,1,y);
	                	  MP.setElem(i,2,z);
	                	  MP.setElem(i,3,X);
	                	  MP.setElem(i,4,Y);
	                	  MP.setElem(i,5,Z);
	                  }
	              }
	              catch(NumberFormatException e)
	              {
	                AlertDialog.Builder builder=new AlertDialog.Builder(SevenPara.this);
	                builder.setIcon(android.R.drawable.ic_popup_reminder);
	                builder.setTitle("提示");
	                builder.setMessage("请输入正确的坐标数据！");
	                builder.setPositiveButton("确定", null);
	                builder.setNegativeButton("取消", null);
	                builder.show();
	                break;
	              }
                  // Translations and scale are shown to four decimals and the three rotation
                  // values to six, each formatted as it comes from the solver.
                  SevenParaChange Js=new SevenParaChange(MP);
                  String str=String.format("%.4f", Js.getDx());
        		  tv_moveX.setText(str);
                  str=String.format("%.4f", Js.getDy());
       		      tv_moveY.setText(str);
       		      str=String.format("%.4f", Js.getDz());
      		      tv_moveZ.setText(str);
      		      str=String.format("%.6f", Js.getAngleX());//角度，6位小数
        		  tv_rotateX.setText(str);
        		  str=String.format("%.6f", Js.getAngleY());//角度，6位小数
       		      tv_rotateY.setText(str);
       		      str=String.format("%.6f", Js.getAngleZ());//角度，6位小数
      		      tv_rotateZ.setText(str);
      		      str=String.format("%.4f", (Js.getK()));   //S2=S*（1+Δs）, Δs=k-1
     		      tv_stretch.setText(str);
                  break;
				case R.id.btnAdd:  //添加坐标点
					// Below six filled rows, a confirmed point overwrites placeholder row Count.
					// The branch is chosen when the dialog opens, but Count is read again when it
					// is confirmed.
					if (Count < 6) {
						LayoutInflater inflater = LayoutInflater.from(SevenPara.this);
						View DialogView = inflater.inflate(
								R.layout.layout_sevenpara_dialog, null);
						et_x = DialogView.findViewById(R.id.et_x);
						et_y = DialogView.findViewById(R.id.et_y);
						et_z = DialogView.findViewById(R.id.et_z);
						et_X = DialogView.findViewById(R.id.et_X);
						et_Y = DialogView.findViewById(R.id.et_Y);
						et_Z = DialogView.findViewById(R.id.et_Z);

						AlertDialog.Builder builder = new AlertDialog.Builder(
								SevenPara.this);
						builder.setIcon(android.R.drawable.ic_menu_edit);
						builder.setTitle("输入坐标");
						builder.setView(DialogView);
						builder.setPositiveButton("确定",
								new DialogInterface.OnClickListener() {
									@Override
									public void onClick(DialogInterface dialog,
											int whichButton) {
										String x = et_x.getText().toString();
										String y = et_y.getText().toString();
										String z = et_z.getText().toString();
										String X = et_X.getText().toString();
										String Y = et_Y.getText().toString();
										String Z = et_Z.getText().toString();

										// Numbering is one-based: with Count = 2 the point lands
										// in row 2, labelled "3". Text is stored as typed and is
										// parsed only when calculating.
										list.set(Count,new SevenparaData(""
												+ (Count + 1), x, y, z, X, Y, Z));
										SevenParaAdapter adapter = new SevenParaAdapter(
												SevenPara.this, list);
										listview.setAdapter(adapter);

										// Count rises only on confirm, so cancelling the dialog
										// leaves the table unchanged.
										Count++;

									}
								});
						builder.setNegativeButton("取消", null);
						builder.show();
						break;
					} 
					// With six or more points no placeholder is left, so a confirmed point is
					// appended instead.
					LayoutInflater inflater = LayoutInflater.from(SevenPara.this);
					View DialogView = inflater.inflate(
							R.layout.layout_sevenpara_dialog, null);
					et_x = DialogView.findViewById(R.id.et_x);
					et_y = DialogView.findViewById(R.id.et_y);
					et_z = DialogView.findViewById(R.id.et_z);
					et_X = DialogView.findViewById(R.id.et_X);
					et_Y = DialogView.findViewById(R.id.et_Y);
					et_Z = DialogView.findViewById(R.id.et_Z);

					AlertDialog.Builder builder = new AlertDialog.Builder(
							SevenPara.this);
					builder.setIcon(android.R.drawable.ic_menu_edit);
					builder.setTitle("输入坐标");
					builder.setView(DialogView);
					builder.setPositiveButton("确定",
							new DialogInterface.OnClickListener() {
								@Override
								public void onClick(DialogInterface dialog,
										int whichButton) {
									String x = et_x.getText().toString();
									String y = et_y.getText().toString();
									String z = et_z.getText().toString();
									String X = et_X.getText().toString();
									String Y = et_Y.getText().toString();
									String Z = et_Z.getText().toString();

									// Past six rows Count equals the list size, so appending puts
									// the point at index Count: Count = 6 adds row 6, labelled
									// "7".
									list.add(new SevenparaData(
											"" + (Count + 1), x, y, z, X, Y, Z));

									SevenParaAdapter adapter = new SevenParaAdapter(
											SevenPara.this, list);
									listview.setAdapter(adapter);

									Count++;
								}
							});
					builder.setNegativeButton("取消", null);
					builder.show();
					break;
				case R.id.btnDelete://删除最后一个坐标点数据
					// Rows beyond the sixth are removed outright, while the first six are blanked
					// back into placeholders, so at least six rows always remain. With Count = 0
					// nothing happens.
					if(Count>6){
						list.remove(Count-1);
						SevenParaAdapter adapter = new SevenParaAdapter(SevenPara.this,list);
						listview.setAdapter(adapter);
						Count--;
					}
					else if (Count > 0) {
						// The number is cleared too, so the row looks like an untouched
						// placeholder.
						list.set(Count-1,new SevenparaData( "", "", "", "", "", "", ""));

						SevenParaAdapter adapter = new SevenParaAdapter(
								SevenPara.this, list);
						listview.setAdapter(adapter);

						Count--;
					}
					break;
				default:
					break;
				}
							
			}					
	}
}
