package com.syleno.ent.crackmyscreen;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.media.AudioManager;
import android.media.SoundPool;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;
import android.widget.RelativeLayout;

import com.google.ads.AdRequest;
import com.google.ads.AdSize;
import com.google.ads.AdView;
import com.mobclick.android.MobclickAgent;

public class Crack extends Activity {

	
	/**
	 * Back does nothing, so the 11th press (case 11) is the only exit this class offers.
	 */
	@Override
	public void onBackPressed(){	}
	
	RelativeLayout relativeLayout;
	private AdView adView;
	private TouchCrack tcrack;
	
	@Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        
        //Расчет размеров рекламного блока по плотности пикселей 
      	final float DENSITY = this.getResources().getDisplayMetrics().density;
          // 50 dp converted to pixels with rounding, e.g. density 1.5 gives 75.5, truncated to 75.
          final float ADSIZE = 50.0f * DENSITY + 0.5f;
        //_______________________________________________________________________________
        //Подключение обьектов действий на экране
      	tcrack = new TouchCrack(this);
      	relativeLayout = new RelativeLayout(this);
      	RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(
          		RelativeLayout.LayoutParams.FILL_PARENT,
          		RelativeLayout.LayoutParams.FILL_PARENT);
      	RelativeLayout.LayoutParams adparams =  new RelativeLayout.LayoutParams(
    			RelativeLayout.LayoutParams.FILL_PARENT, (int)ADSIZE);
    	
        //____________________________________________________________________________________
      	adView = new AdView(this, AdSize.BANNER, "YOUR_ADMOB_PUBLISHER_ID");
          
        relativeLayout.addView(adView);
        // Added after adView, so the crack view draws above the banner.
        relativeLayout.addView(tcrack);
        
        // Pins the banner to the bottom edge of the layout.
        adparams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
            
        adView.setLayoutParams(adparams);
        AdRequest request = new AdRequest();
        adView.loadAd (request);
        
    	//_______________________________________________________________________________
    	this.setContentView(relativeLayout, params);
  	}
		
	
	
	
	//Класс отрисовки основного интерфейса и логика в обработке событий в программе
		public class TouchCrack extends View  {
			
	//_________________________________________________
	//Переменные для отрисовки картинки и счетчика нажатий на экран
		int count;
	
		Bitmap bitmap, bitmap2, bitmap3, bitmap4;
	
		float x1, y1, x2, y2, x3, y3, x4, y4, x5, y5; 
		float x6, y6, x7, y7, x8, y8, x9, y9, x10, y10;
	
		/**
		 * Sample id from SoundPool.load; 0 disables playback.
		 */
		int soundcrack = 0;
		float zero = 0;
		
		
		/**
		 * One stream, so each new play can cut off the previous crack sound.
		 */
		SoundPool spcrack = new SoundPool (1, AudioManager.STREAM_MUSIC, 0);
		
	
	//________________________________________________________
	//Конструктор класса отрисовки
		public TouchCrack(Context context) {
			super(context);
	//________________________________________________________
		
		
			soundcrack = spcrack.load(getApplicationContext(), R.raw.cms_screencrack, 1);
	//________________________________________________________
	//Инициализация переменных для отрисовки
			x1 = zero; y1 = zero;
			x2 = zero; y2 = zero;
			x3 = zero; y3 = zero;
			x4 = zero; y4 = zero;
			x5 = zero; y5 = zero;
			x6 = zero; y6 = zero;
			x7 = zero; y7 = zero;
			x8 = zero; y8 = zero;
			x9 = zero; y9 = zero;
			x10 = zero; y10 = zero;
	//________________________________________________________	
			bitmap = BitmapFactory.decodeResource(getResources(), R.drawable.crack2);
			bitmap2= BitmapFactory.decodeResource(getResources(), R.drawable.crack4);
			bitmap3= BitmapFactory.decodeResource(getResources(), R.drawable.crack1);		
			bitmap4= BitmapFactory.decodeResource(getResources(), R.drawable.crack3);
		}
		
	//Переопределение метода onDraw
		@Override
		protected void onDraw(Canvas canvas) {
			// A slot left at (0,0) counts as unused, so a press exactly on x=0 or y=0 is never
			// drawn. Later slots are drawn over earlier ones.
			super.onDraw(canvas);
	//Отрисовка на экране
			// первое нажатие
			    if ((x1 != zero) && (y1 != zero))
			    	canvas.drawBitmap(bitmap, x1-(bitmap.getWidth()/2), y1-(bitmap.getHeight()/2), null);	
			// второе нажатие
			    if ((x2 != zero) && (y2 != zero))
			    	canvas.drawBitmap(bitmap2, x2-(bitmap2.getWidth()/2), y2-(bitmap2.getHeight()/2), null);
			// третье нажатие
			    if ((x3 != zero) && (y3 != zero))
			    	canvas.drawBitmap(bitmap3, x3-(bitmap3.getWidth()/2), y3-(bitmap3.getHeight()/2), null);
			// четвертое нажатие
			    if ((x4 != zero) && (y4 != zero))
			    	canvas.drawBitmap(bitmap4, x4-(bitmap4.getWidth()/2), y4-(bitmap4.getHeight()/2), null);
			// пятое нажатие
			    if ((x5 != zero) && (y5 != zero))
			    	canvas.drawBitmap(bitmap, x5-(bitmap.getWidth()/2), y5-(bitmap.getHeight()/2), null);
			// шестое нажатие
			    if ((x6 != zero) && (y6 != zero))
			    	canvas.drawBitmap(bitmap2, x6-(bitmap2.getWidth()/2), y6-(bitmap2.getHeight()/2), null);
			// седьмое нажатие
			    if ((x7 != zero) && (y7 != zero))
			    	canvas.drawBitmap(bitmap3, x7-(bitmap3.getWidth()/2), y7-(bitmap3.getHeight()/2), null);
			//восьмое нажатие
			    if ((x8 != zero) && (y8 != zero))
			    	canvas.drawBitmap(bitmap4, x8-(bitmap4.getWidth()/2), y8-(bitmap4.getHeight()/2), null);
			    
			    if ((x9 != zero) && (y9 != zero))
			    	canvas.drawBitmap(bitmap, x9-(bitmap.getWidth()/2), y9-(bitmap.getHeight()/2), null);
			    
			    if ((x10 != zero) && (y10 != zero))
			    	canvas.drawBitmap(bitmap2, x10-(bitmap2.getWidth()/2), y10-(bitmap2.getHeight()/2), null);
			    
			
		}
	//Событие обрабатывающее нажатие на экран устройства
		@Override
		public boolean onTouchEvent(MotionEvent event) {
			
	//Счетчик количества нажатий на экран устройства
	       if (event.getAction() == MotionEvent.ACTION_DOWN) count++;
	       
	       // The switch runs for every delivered event, not only ACTION_DOWN, so the current slot
	       // takes the coordinates of any later event in the same gesture. Counts above 11 match
	       // no case.
	       switch(count)
	       {
	       case 1:// запись координат первого нажатия на экран
	    		  x1 = event.getX();
		          y1 = event.getY();
	       		  break;
	       case 2:// запись координат второго нажатия на экран
	    		   x2 = event.getX();
		           y2 = event.getY();
	    		   break;
	       case 3:// запись координат третьего нажатия на экран
	    		   x3 = event.getX();
		           y3 = event.getY();
	    		   break;
	       case 4:// запись координат четвертого нажатия на экран
	    		   x4 = event.getX();
		           y4 = event.getY();
	    		   break;
	       case 5:// запись координат пятого нажатия на экран
	    		   x5 = event.getX();
		           y5 = event.getY();
	    		   break;
	       case 6:// запись координат шестого нажатия на экран
	    		   x6 = event.getX();
		           y6 = event.getY();
	    		   break;
	       case 7:// запись координат седьмого нажатия на экран
	    		   x7 = event.getX();
		           y7 = event.getY();
	    		   break;
	       case 8:// запись координат восьмого нажатия на экран
	    		   x8 = event.getX();
		           y8 = event.getY();
	    		   break;
	       case 9:// запись координат девятого нажатия на экран
	    		   x9 = event.getX();
		           y9 = event.getY();
	    		   break;
	       case 10:// запись координат десятого нажатия на экран
	    		   x10 = event.getX();
		           y10 = event.getY();
	    		   break;
	       // soundcrack is cleared first so the play call below is skipped on the closing press.
	       case 11:// завершение работы программы
	    		   soundcrack = 0;
	    		   finish();
	    		   break;
	       }
	       // A load id of 0 means no sound. Load is asynchronous, so presses before it finishes
	       // may stay silent.
	       if(soundcrack != 0)	spcrack.play(soundcrack, 1, 1, 0, 0, 1);
	       invalidate();
		// Returns what View.onTouchEvent gives. If that is false for ACTION_DOWN, the rest of that
		// gesture is not delivered here.
		return super.onTouchEvent(event);
		}
		@Override
		protected void onSizeChanged(int w, int h, int oldw, int oldh) {
			super.onSizeChanged(w, h, oldw, oldh);
			
			// Each crack image is stretched to the full view size. onDraw then centres it on the
			// touch point: in a 480x800 view, a tap at (240,400) draws at (0,0) and covers the
			// view exactly.
			bitmap = Bitmap.createScaledBitmap(bitmap, w, h, true);
			bitmap2 = Bitmap.createScaledBitmap(bitmap2, w, h, true);
			bitmap3 = Bitmap.createScaledBitmap(bitmap3, w, h, true);
			bitmap4 = Bitmap.createScaledBitmap(bitmap4, w, h, true);
		}

		
		
			
		
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Frees the sound pool and its loaded sample; a recreated activity loads its own.
		tcrack.spcrack.release();
	}

	@Override
	protected void onPause() {
		super.onPause();
		// Paired with onResume so MobclickAgent sees each session start and end.
		MobclickAgent.onPause(this);
	}

	@Override
	protected void onResume() {
		super.onResume();
		MobclickAgent.onResume(this);
	}
	
	
}
