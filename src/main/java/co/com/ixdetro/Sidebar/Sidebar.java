/*
 * Builds a slide-in navigation drawer for an App Inventor screen and reports taps on its rows.
 * Start must run first: it adds a 24dp touch strip and a full-screen drawer to the activity's
 * content, then parks the drawer one screen width to the left. The drawer holds a panel (header
 * image, rounded avatar, name and email lines, and a ListView of rows) and a dark overlay. Show
 * and Hide animate the drawer's translationX. A left-to-right swipe on the strip calls Show, and a
 * tap on the overlay calls Hide. Rows come from Device records rendered by CustomAdapter, and a
 * row tap highlights that row and fires AfterSelecting. Most property setters only store values,
 * which take effect when Start or a later row rebuild reads them.
 */
package co.com.ixdetro.Sidebar;

import android.animation.Animator;
import android.app.Activity;
import android.content.Context;
import android.content.res.AssetManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Point;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.Typeface;
import android.graphics.Xfermode;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.os.Build;
import android.util.Log;
import android.view.Display;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.BounceInterpolator;
import android.view.animation.Interpolator;
import android.view.animation.LinearInterpolator;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.google.appinventor.components.annotations.DesignerComponent;
import com.google.appinventor.components.annotations.DesignerProperty;
import com.google.appinventor.components.annotations.PropertyCategory;
import com.google.appinventor.components.annotations.SimpleEvent;
import com.google.appinventor.components.annotations.SimpleFunction;
import com.google.appinventor.components.annotations.SimpleObject;
import com.google.appinventor.components.annotations.SimpleProperty;
import com.google.appinventor.components.annotations.UsesPermissions;
import com.google.appinventor.components.common.ComponentCategory;
import com.google.appinventor.components.common.HtmlEntities;
import com.google.appinventor.components.common.PropertyTypeConstants;
import com.google.appinventor.components.runtime.AndroidNonvisibleComponent;
import com.google.appinventor.components.runtime.Component;
import com.google.appinventor.components.runtime.ComponentContainer;
import com.google.appinventor.components.runtime.EventDispatcher;
import com.google.appinventor.components.runtime.util.YailList;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

@DesignerComponent(version = Sidebar.VERSION,
                   description = "",
                   category = ComponentCategory.EXTENSION,
                   nonVisible = true,
                   iconName = "")

@SimpleObject(external = true)
@UsesPermissions(permissionNames = "android.permission.INTERNET,"
        + "android.permission.WRITE_EXTERNAL_STORAGE,"
        + "android.permission.READ_EXTERNAL_STORAGE,"+
        "android.permission.WAKE_LOCK,"+
        "android.permission.INTERNET,"+
        "android.permission.ACCESS_NETWORK_STATE,"+"android.permission.READ_PHONE_STATE"
)

public class Sidebar extends AndroidNonvisibleComponent implements Component {

	/**
	 * Reported to the designer through the DesignerComponent annotation's version attribute.
	 */
	public static final int VERSION = 1;
	
	private ComponentContainer container;
	private Context context;
	private static final String LOG_TAG = "Menu";
	private View view;
	/**
	 * Holds the form's context cast to Activity, so the cast needs the context to be an Activity.
	 * It is reassigned in Start, Show and Hide.
	 */
	private Activity Acty;
	private Interpolator interpolador;
	private String setInterpolator = "";
	
	/**
	 * A narrow touch strip whose RelativeLayoutTouchListener turns a horizontal swipe into a Show
	 * call.
	 */
	private RelativeLayout swipeArea;	
	/**
	 * A full-screen container for the panel and the overlay. Show and Hide move it by animating
	 * its translationX between 0 and minus the screen width.
	 */
	private RelativeLayout drawer;
	
	private int alignment;
	private int dividerColor;
	private String[] values;
	private String[] valuesx;	
	private boolean scrolltop;

	private LinearLayout ll2;
	/**
	 * A black overlay over the part of the screen right of the panel. Its alpha is 0 while closed
	 * and 0.30 once Show finishes, and tapping it closes the drawer.
	 */
	private LinearLayout llsombra;
	private TextView tv;
	private TextView  buttonToast;
	private LinearLayout.LayoutParams layoutParam;
	
	/**
	 * The background of the panel and of every unselected row. It goes through Color.parseColor,
	 * so it must be a form that method accepts, such as "#RRGGBB", or an IllegalArgumentException
	 * follows.
	 */
	private String colorBG = "#FFFFFF";
	private String colorFont = "#000000";
	private int sizeText = 14;
	
	
	
	private int ejey = 0;
	private int ejex = 0;

	
	private String colorFontButton = "#FFFFFF";	
	private RelativeLayout llBarEstado;
	
	/**
	 * When true, header image, default avatar and fonts are read from
	 * /mnt/sdcard/AppInventor/assets/ instead of the app's assets.
	 */
	private boolean development = false;
	private Typeface font;
	private Typeface fontRoboto;
	
	private ListView ls2;
	private YailList listItem;
	private String colorIcons = "#000000";	
	private float alphaIcon = 0.56f;
	private float alphaText = 0.87f;
	/**
	 * The fraction of screen width the panel takes, read only in Start. For example, 0.80 on a
	 * 1080 px screen gives a 864 px panel.
	 */
	private float widthSidebar = 0.80f;
	private int elevation = 24;
	private String interpolator;
	private Bitmap myBitmap;
	private Bitmap myBitmapAvatar;
	private String fontPath = "";
	private String fontPathText = "";
	/**
	 * The background applied to the tapped row. The other rows are reset to colorBG at the same
	 * moment.
	 */
	private String selectColorTotal = "";
	private CustomAdapter lvAdapter;
	/**
	 * This list object is also the adapter's deviceList, so changing an entry and calling
	 * notifyDataSetChanged redraws that row.
	 */
	private ArrayList<Device> m_Devices;
	private int colorFont2;
	private ImageView mImageAvatar;
	private String textStringName = "";
	private String textStringEMail = "";
	private TextView tvAvatar;
	private TextView tvAvatarEmail;
	/**
	 * The file path of the avatar image. When no file exists there, default.png is used instead.
	 */
	private String pathFolderAvatar="";
	
	


	/**
	 * Only stores the container and context. All views are built later, in Start.
	 */
	public Sidebar(ComponentContainer container) {
		super(container.$form());
		this.container = container;
		this.context = container.$context();
		Log.d(LOG_TAG, "Sidebar");
	}

	/**
	 * Builds and attaches the strip and the drawer. icons and colorIcons need at least as many
	 * elements as listItem, because each row i reads element i + 1 from all three. The
	 * interpolator name is kept for swipe-driven Show and overlay-driven Hide, and selectColor
	 * becomes the highlight color. Properties such as ColorBG, WidthSidebar, Elevation,
	 * Development, SetAvatar, SetTextName and SetTexteMail must be set before this call to have
	 * effect.
	 */
	@SimpleFunction(description = "")
	public void Start(YailList listItem, YailList icons, YailList colorIcons, String imagen, String selectColor, String interpolator)
	{
		   this.interpolator = interpolator;
		   this.selectColorTotal = selectColor;	
		   this.listItem = listItem;
		   
		   Interpolator interp; 
		    // Only the three names returned by the interpolator properties are matched. Any other
		    // string falls to the default branch, and a null name would throw from the string
		    // switch.
		    switch (interpolator){
			case "BounceInterpolator":
				interp = new BounceInterpolator();
				break;
			case "AccelerateDecelerateInterpolator":
				interp = new AccelerateDecelerateInterpolator();
				break;
			case "AccelerateInterpolator":
				interp = new AccelerateInterpolator();
				break;
			    //LinearInterpolator como valor por defecto
			default: 
				interp = new LinearInterpolator();
			break;
			
		   }	   
		   
		// Converts dp to pixels with truncation. At density 2.0, 56dp becomes 112 px, 24dp becomes
		// 48 px, 16dp becomes 32 px and the default elevation of 24 becomes 48 px.
		final float escala = context.getResources().getDisplayMetrics().density;
		int pixels56dp = (int) (56 * escala);
		int pixels24dp = (int) (24 * escala);
		int pixels16dp = (int) (16 * escala);	
		int elevationdp = (int) (this.elevation * escala);
		
		
		    final ImageView mImage = new ImageView(context);
		    // When the asset cannot be opened, the IOException is caught and the header ImageView
		    // stays empty.
		    if (development){
		    	File imgFile = new File("/mnt/sdcard/AppInventor/assets/"+ imagen);	    
		    	myBitmap = BitmapFactory.decodeFile(imgFile.getAbsolutePath());
		        mImage.setImageBitmap(myBitmap);
		    } else {
		    	try
				{
					InputStream ims = context.getAssets().open(imagen);				
					Drawable d = Drawable.createFromStream(ims, null);				
					mImage.setImageDrawable(d);
					ims.close();

				}
				catch(IOException ex)
				{
				}
		    }
		    
		    //Aqui va imagen avatar
		    mImageAvatar = new ImageView(context);
		    
		    
		    // A user-chosen avatar file wins. Otherwise default.png is read, from the sdcard
		    // folder or from assets depending on development.
		    File imgFileAvatar = new File(pathFolderAvatar);
		    if (imgFileAvatar.exists())
		     {
		    	myBitmapAvatar = BitmapFactory.decodeFile(imgFileAvatar.getAbsolutePath());     
		     } else 
		     {
		    	 if (development)
				    {
				      File imgFileDefault = new File("/mnt/sdcard/AppInventor/assets/default.png");	    
				      myBitmapAvatar = BitmapFactory.decodeFile(imgFileDefault.getAbsolutePath());		      
				    } else 
				    {
				    	myBitmapAvatar = getBitmapFromAsset(context, "default.png");      
				    }
		    	 
		     }
		    
		    // myBitmapAvatar must not be null here, because getRoundedCornerBitmap reads its
		    // width. So default.png has to decode whenever no avatar file exists.
		    mImageAvatar.setImageBitmap(getRoundedCornerBitmap(myBitmapAvatar, 96));	  
		    // Places the avatar 16dp from the header's left and 32dp from its top.
		    mImageAvatar.setX(pixels16dp);
		    mImageAvatar.setY(pixels16dp*2);
		   
		    int width=ViewGroup.LayoutParams.FILL_PARENT;
			int height=ViewGroup.LayoutParams.FILL_PARENT;
			RelativeLayout.LayoutParams layoutParam;
		    Acty = (Activity) this.context;
			swipeArea = new RelativeLayout(Acty);
			swipeArea.setLayoutParams(new ViewGroup.LayoutParams(width, height));
			swipeArea.setGravity(Gravity.BOTTOM);
			swipeArea.setBackgroundColor(Color.TRANSPARENT);
			
			// The strip is 24dp wide and full height. addContentView places it above the existing
			// screen content.
			layoutParam = new RelativeLayout.LayoutParams(pixels24dp,ViewGroup.LayoutParams.FILL_PARENT);
			layoutParam.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
			
			// The touch listener gets every gesture that starts on the strip.
			swipeArea.setOnTouchListener(new RelativeLayoutTouchListener());
			Acty.addContentView(swipeArea, layoutParam);
		   
		    
		    
		    // Screen size in pixels feeds the panel width, the header height, the overlay width
		    // and the off-screen offset.
		    Display display = Acty.getWindowManager().getDefaultDisplay();		    
		    Point size = new Point();
		    display.getSize(size);
		    int screenWidth = size.x;
		    int screenHeight = size.y;
		   
		    
		  
		    
		    //Esta es la parte superior de la barra
		    
		    int anchobarra =(int) (screenWidth * widthSidebar);
		    //Que es x9/16
		    int alto = anchobarra * 9 /16;
		    
		    // Header size derived from the panel width at a 9:16 ratio with integer division. For
		    // example, a 864 px panel gives 864 * 9 / 16 = 486 px of height.
		    LinearLayout.LayoutParams paramsNavdraBarEst = new LinearLayout.LayoutParams(
		    		anchobarra, 
		    		alto);
		    
		    // A 56dp square for the avatar view, which scales the rounded bitmap into it.
		    LinearLayout.LayoutParams paramsNavdraBarEst2 = new LinearLayout.LayoutParams(
		    		pixels56dp,
		    		pixels56dp
		    		);
		    
		    // Wraps the header so it sits at the top of the vertical panel.
		    LinearLayout llpanelImagen = new LinearLayout(this.context);
		    llpanelImagen.setOrientation(LinearLayout.VERTICAL);
		    llpanelImagen.setLayoutParams(paramsNavdraBarEst);
		    llpanelImagen.setGravity(Gravity.BOTTOM);
		    
			
			// The header. Children are added image first, then the text block, then the avatar, so
			// later ones draw on top of earlier ones.
			llBarEstado = new RelativeLayout(this.context);
			llBarEstado.setLayoutParams(new ViewGroup.LayoutParams(anchobarra, alto));
			llBarEstado.setBackgroundColor(Color.TRANSPARENT);
			llBarEstado.setGravity(Gravity.BOTTOM);
			mImage.setLayoutParams(paramsNavdraBarEst);	
			llpanelImagen.addView(llBarEstado);
			mImageAvatar.setLayoutParams(paramsNavdraBarEst2);
			
			//Esta es la parte de pura informacio
			
			LinearLayout llSubtitle = new LinearLayout(this.context);
			LinearLayout.LayoutParams llSubtitleparams = new LinearLayout.LayoutParams(
					ViewGroup.LayoutParams.MATCH_PARENT,pixels56dp
		    		);
			
			llSubtitle.setOrientation(LinearLayout.VERTICAL);
			llSubtitle.setLayoutParams(llSubtitleparams);
			
			// The name and email lines are white, and the email is dimmed to 0.57 alpha. Both
			// texts are set once here, so later SetTextName or SetTexteMail calls do not update
			// them.
			tvAvatar = new TextView(context);
			tvAvatar.setText(textStringName);
			tvAvatar.setTextSize(14);
			tvAvatar.setTextColor(Color.parseColor("#FFFFFF"));
			tvAvatar.setPadding(pixels16dp,0,0,0);
			
			tvAvatarEmail = new TextView(context);
			tvAvatarEmail.setText(textStringEMail);
			tvAvatarEmail.setTextSize(14);
			tvAvatarEmail.setTextColor(Color.parseColor("#FFFFFF"));
			tvAvatarEmail.setAlpha(0.57f);
			tvAvatarEmail.setPadding(pixels16dp,0,0,0);
			
			llSubtitle.addView(tvAvatar);
			llSubtitle.addView(tvAvatarEmail);
					
			// Moves the two text lines to the header's bottom 56dp. For example, with a 486 px
			// header at density 2.0, y = 486 - 112 = 374.
			llSubtitle.setY(alto - pixels56dp);
				    
			llBarEstado.addView(mImage );
			llBarEstado.addView(llSubtitle);
			llBarEstado.addView(mImageAvatar );
			
			
			
			
			//Aqui va el layar que contiene la listaview
			
			LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
		    		anchobarra, 
		    		screenHeight
		    		); 
			
			// The visible panel, with the panel's width and the full screen height, and a
			// background of colorBG.
			ll2 = new LinearLayout(this.context);
			ll2.setOrientation(LinearLayout.VERTICAL);
			ll2.setLayoutParams(params);
			ll2.setGravity(Gravity.CENTER);
			ll2.setBackgroundColor(Color.parseColor(colorBG));
			// setElevation exists only from API 21, so older devices get no panel shadow.
			if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
			ll2.setElevation(elevationdp);
			}
			
			//AGREGA LA SOMBRA			
			LinearLayout.LayoutParams paramsSombra = new LinearLayout.LayoutParams(
		    		screenWidth - anchobarra, 
		    		screenHeight
		    		); 
			// Fills the screen width the panel leaves free, starting where the panel ends. For
			// example, on a 1080 px screen with a 864 px panel it is 216 px wide at x = 864.
			llsombra = new LinearLayout(this.context);
			llsombra.setOrientation(LinearLayout.HORIZONTAL);
			llsombra.setLayoutParams(paramsSombra);
			llsombra.setX(anchobarra);
			llsombra.setBackgroundColor(Color.parseColor("#000000"));
			// Starts fully transparent, so nothing dims until Show fades it in.
			llsombra.setAlpha(0);
			// Uses the interpolator object and name chosen in this Start call. The overlay fades
			// out over 50 ms while Hide slides the drawer away.
			llsombra.setOnClickListener(new View.OnClickListener() {  		
	    		public void onClick(View v) {
	    			llsombra.animate().alpha(0).setInterpolator(interp).setDuration(50).start();
	    			Hide(interpolator);
	    			
	    		}
	    		
	    	  });	
			
			// Holds the panel and the overlay together so a single translation moves both.
			drawer = new RelativeLayout(Acty);
			drawer.setLayoutParams(new ViewGroup.LayoutParams(width, height));
			drawer.setGravity(Gravity.BOTTOM);
			drawer.setBackgroundColor(Color.TRANSPARENT);
			drawer.addView(ll2);
			drawer.addView(llsombra);
			// With the container at left 0, setX(-screenWidth) sets translationX to -screenWidth.
			// That is the value Hide animates back to, and Show animates to 0.
			drawer.setX(-screenWidth);
			
			RelativeLayout.LayoutParams layoutParam2;
			layoutParam2 = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.FILL_PARENT,ViewGroup.LayoutParams.FILL_PARENT);
			layoutParam2.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
			
			// Added after the strip, so the drawer draws above it.
			Acty.addContentView(drawer, layoutParam2);	
			
			
			int tablaSice = listItem.size();
			 values = new String[tablaSice];
			
			
			 ls2 = new ListView(this.context);
			 ls2.setAdapter(null);
			 m_Devices = new ArrayList<Device>();
			 
			 for(int i = 0; i < tablaSice; i++)
			   {
				   // YailList elements start at index 1, so row i reads get(i + 1) from each list.
				   String valor = YailList.YailListElementToString(listItem.get(i + 1));
				   String valorIcon = YailList.YailListElementToString(icons.get(i + 1));
				   String colorIcon = YailList.YailListElementToString(colorIcons.get(i + 1));
				   
				   
				   
				   // Maps item text to the row label, the icon text to the address, and the icon
				   // color to the color. Type alternates by i % 2, and 100 + i becomes the row
				   // view id. For example, the third item (i = 2) gets type 0 and id 102.
				   Device device = new Device(valor, valorIcon, colorIcon, colorBG, i%2, 0,100+i);
				   m_Devices.add(device);
				  
		
			   }
			 
			 
			    // The adapter receives m_Devices itself, so later background changes to its
			    // entries appear after notifyDataSetChanged.
			    this.lvAdapter = new CustomAdapter(this.context, m_Devices);
			 	this.ls2.setAdapter(this.lvAdapter);
			 	 
			 	LinearLayout.LayoutParams tpr = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,ViewGroup.LayoutParams.MATCH_PARENT);
			 	// The header goes first, then the list, which takes the space below it.
			 	ll2.addView(llpanelImagen);
			 	ll2.addView(ls2, tpr);
			 	
	
	

	}
	
	/**
	 * Slides the drawer in over 400 ms. It needs Start to have run, because drawer is created
	 * there. setListener replaces any listener set by an earlier Show or Hide on the drawer's
	 * animator.
	 */
	@SimpleFunction(description = "")
	public void Show(String interpolator)
	{
		Interpolator interp; 
		// Uses the same name matching as Start, with LinearInterpolator for unknown names.
		switch (interpolator){
		case "BounceInterpolator":
			interp = new BounceInterpolator();
			break;
		case "AccelerateDecelerateInterpolator":
			interp = new AccelerateDecelerateInterpolator();
			break;
		case "AccelerateInterpolator":
			interp = new AccelerateInterpolator();
			break;
		    //LinearInterpolator como valor por defecto
		default: 
			interp = new LinearInterpolator();
		break;
		
	   }	 
		
		Acty = (Activity) this.context;
		   
		drawer.animate().translationX(0).setInterpolator(interp).setDuration(400).setListener(new Animator.AnimatorListener() {
			
			@Override
			public void onAnimationStart(Animator animation) {
				// Delays the overlay fade by 300 ms of the 400 ms slide, so the dimming lands as
				// the panel arrives.
				llsombra.animate().alpha(0.30f).setStartDelay(300).setInterpolator(interp).setDuration(100).start();
				
			}
			
			@Override
			public void onAnimationRepeat(Animator animation) {
				
			}
			
			@Override
			public void onAnimationEnd(Animator animation) {
				// Issues the overlay fade to 0.30 again once the slide ends.
				llsombra.animate().alpha(0.30f).setInterpolator(interp).setDuration(100).start();
				
			}
			
			@Override
			public void onAnimationCancel(Animator animation) {
				
			}
		});
		
			
		
	}
	
	/**
	 * Slides the drawer back off-screen over 400 ms. Called directly, by an overlay tap, or from
	 * blocks.
	 */
	@SimpleFunction(description = "")
	public void Hide(String interpolator)
	{
		Interpolator interp; 
		switch (interpolator){
		case "BounceInterpolator":
			interp = new BounceInterpolator();
			break;
		case "AccelerateDecelerateInterpolator":
			interp = new AccelerateDecelerateInterpolator();
			break;
		case "AccelerateInterpolator":
			interp = new AccelerateInterpolator();
			break;
		    //LinearInterpolator como valor por defecto
		default: 
			interp = new LinearInterpolator();
		break;
		
	   }	
		
		Acty = (Activity) this.context;
		// Reads the screen width at call time, so the offset matches the current display width.
		Display display = Acty.getWindowManager().getDefaultDisplay();
		
		Point size = new Point();
		display.getSize(size);
		int screenWidth = size.x;
		drawer.animate().translationX(-screenWidth).setInterpolator(interp).setDuration(400).setListener(new Animator.AnimatorListener() {
			
			@Override
			public void onAnimationStart(Animator animation) {
				// Hides the overlay as soon as the slide starts, so the screen is not dimmed while
				// the panel leaves.
				llsombra.setVisibility(View.INVISIBLE);
				llsombra.setAlpha(0);
				
				
			}
			
			@Override
			public void onAnimationRepeat(Animator animation) {
				
			}
			
			@Override
			public void onAnimationEnd(Animator animation) {
				// Makes the overlay visible again with alpha still 0, so the next Show can fade it
				// in.
				llsombra.setVisibility(View.VISIBLE);
				
				// Clears any row highlight by resetting every row to colorBG, then rebuilds the
				// rows through notifyDataSetChanged.
				int sizeArray = m_Devices.size();			    
			    for(int i = 0; i < sizeArray; i++)
			    {
			    	 Device device = m_Devices.get(i);
			    	 device.setDeviceBackgroundColor(colorBG);		 
			    }
			    lvAdapter.notifyDataSetChanged();
				
			}
			
			@Override
			public void onAnimationCancel(Animator animation) {
				
			}
		});
		
	}
	
	 /**
	  * Swipe detector for the strip. It stores the down point and classifies the gesture on the up
	  * event by its horizontal movement first, then its vertical movement.
	  */
	 public class RelativeLayoutTouchListener implements View.OnTouchListener {

        static final String logTag = "ActivitySwipeDetector";
        private Activity activity;
        /**
         * The threshold is in raw pixels, not dp, so the same swipe counts as shorter on denser
         * screens.
         */
        static final int MIN_DISTANCE = 100;
        private float downX, downY, upX, upY;
        
		public RelativeLayoutTouchListener(
                
                ) {
             // Reads the outer class's context, which must be an Activity for the Toast calls.
             activity = (Activity) Sidebar.this.context;
        }

        public void onRightToLeftSwipe(){
        	Log.i(logTag, "RightToLeftSwipe!");
        	Toast.makeText(activity, "RightToLeftSwipe", Toast.LENGTH_SHORT).show(); 
        }

        public void onLeftToRightSwipe(){
            Log.i(logTag, "LeftToRightSwipe!");
            // Opens the drawer with the interpolator name stored by Start.
            Show(interpolator);
        }

        public void onTopToBottomSwipe(){
            Log.i(logTag, "onTopToBottomSwipe!");
            Toast.makeText(activity, "onTopToBottomSwipe", Toast.LENGTH_SHORT).show(); 
        }

        public void onBottomToTopSwipe(){
            Log.i(logTag, "onBottomToTopSwipe!");
            Toast.makeText(activity, "onBottomToTopSwipe", Toast.LENGTH_SHORT).show(); 
        }

		
		@Override
		public boolean onTouch(View v, MotionEvent event) {
		      switch(event.getAction()){
	            case MotionEvent.ACTION_DOWN: {
	                downX = event.getX();
	                downY = event.getY();
	                // Returning true on the down event is what keeps the later up event coming to
	                // this listener.
	                return true;
	            }

	            case MotionEvent.ACTION_UP: {
	                upX = event.getX();
	                upY = event.getY();

	                // A negative deltaX means the finger moved right. For example, down at 10 and
	                // up at 200 gives -190, which exceeds 100 in size and calls
	                // onLeftToRightSwipe. Vertical movement is then never checked.
	                float deltaX = downX - upX;
	                float deltaY = downY - upY;

	                // swipe horizontal?
	                if(Math.abs(deltaX) > MIN_DISTANCE){
	                    // left or right
	                    if(deltaX < 0) { this.onLeftToRightSwipe(); return true; }
	                    if(deltaX > 0) { this.onRightToLeftSwipe(); return true; }
	                }
	                else {
	                    Log.i(logTag, "Swipe was only " + Math.abs(deltaX) + " long horizontally, need at least " + MIN_DISTANCE);
	                }

	                // swipe vertical?
	                if(Math.abs(deltaY) > MIN_DISTANCE){
	                    // top or down
	                    if(deltaY < 0) { this.onTopToBottomSwipe(); return true; }
	                    if(deltaY > 0) { this.onBottomToTopSwipe(); return true; }
	                }
	                else {
	                    Log.i(logTag, "Swipe was only " + Math.abs(deltaY) + " long vertically, need at least " + MIN_DISTANCE);
	                }

	                return false; // no swipe horizontally and no swipe vertically
	            }
		      }

		        // Move events and other actions are not handled, so only the down and up points
		        // are compared.
		        return false;	
		}
		
		
    }
	 
	 /**
	  * Returns one of the exact names that the switches in Start, Show and Hide match.
	  */
	 @SimpleProperty(
             category = PropertyCategory.BEHAVIOR,
             description = "")
	 public String BounceInterpolator()
	  {
	    return "BounceInterpolator";    
	  }
	 
	 @SimpleProperty(
             category = PropertyCategory.BEHAVIOR,
             description = "")
	 public String AccelerateDecelerateInterpolator()
	  {
	    return "AccelerateDecelerateInterpolator";    
	  }
	 
	 @SimpleProperty(
             category = PropertyCategory.BEHAVIOR,
             description = "")
	 public String AccelerateInterpolator()
	  {
	    return "AccelerateInterpolator";    
	  }
	
	 /**
	  * Raised from a row tap with a 1-based position and that item's text from listItem.
	  */
	 @SimpleEvent(description = "Event for after item selection from the menu")
	    public void AfterSelecting(int itemPosition, String itemValue) {
	        EventDispatcher.dispatchEvent(this, "AfterSelecting", itemPosition, itemValue);
	    }
	 
	 /**
	  * The label color for rows, read each time a row view is built. It takes effect for rows
	  * rebuilt after the change, such as after a tap or Hide.
	  */
	 @DesignerProperty(editorType = PropertyTypeConstants.PROPERTY_TYPE_STRING, defaultValue = "#000000")
	  @SimpleProperty(
	      description = "")
	public void TextColor(String colorFont) {
		this.colorFont = colorFont;
	}
	 
	 
	 /**
	  * Read by Start for the panel and the initial rows, and again by Hide and by row taps when
	  * they reset row backgrounds.
	  */
	 @DesignerProperty(editorType = PropertyTypeConstants.PROPERTY_TYPE_STRING, defaultValue = "#FFFFFF")
	  @SimpleProperty(
	      description = "")
	 public void ColorBG(String colorBG) {
			this.colorBG = colorBG;
		}
	 
	 /**
	  * The alpha of each row's icon text, applied when a row view is built.
	  */
	 @DesignerProperty(editorType = PropertyTypeConstants.PROPERTY_TYPE_NON_NEGATIVE_FLOAT, defaultValue = "0.56")
	   @SimpleProperty
	 public void AlphaIcon(float alphaIcon) {
			this.alphaIcon = alphaIcon;
		}
	 
	 
	 @DesignerProperty(editorType = PropertyTypeConstants.PROPERTY_TYPE_NON_NEGATIVE_FLOAT, defaultValue = "0.87")
	   @SimpleProperty
	 public void AlphaText(float alphaText) {
			this.alphaText = alphaText;
		}
	 
	 /**
	  * Read only in Start, so a change after Start does not resize the panel.
	  */
	 @DesignerProperty(editorType = PropertyTypeConstants.PROPERTY_TYPE_NON_NEGATIVE_FLOAT, defaultValue = "0.8")
	   @SimpleProperty
	 public void WidthSidebar(float widthSidebar) {
			this.widthSidebar = widthSidebar;
		}
	 
	
	 
	 @DesignerProperty(editorType = PropertyTypeConstants.PROPERTY_TYPE_BOOLEAN,
           defaultValue = "False")
	 @SimpleProperty(userVisible=false)
	public void Development(boolean development) {
		this.development = development;
	}
	 
	 /**
	  * In dp, converted to pixels only in Start.
	  */
	 @DesignerProperty(editorType = PropertyTypeConstants.PROPERTY_TYPE_NON_NEGATIVE_FLOAT, defaultValue = "16")
	   @SimpleProperty
	 public void Elevation(int elevation) {
			this.elevation = elevation;
		}
	 
	 /**
	  * An asset path for the icon font. When empty, rows use Typeface.DEFAULT. It is read on every
	  * row build.
	  */
	 @DesignerProperty(editorType = PropertyTypeConstants.PROPERTY_TYPE_ASSET, defaultValue = "")
	 @SimpleProperty
	 public void TypeFontIcon(String path) {
			fontPath = path;
		}
	 
	 /**
	  * The font for row labels. It follows the same empty, development and asset rules as
	  * TypeFontIcon.
	  */
	 @DesignerProperty(editorType = PropertyTypeConstants.PROPERTY_TYPE_ASSET, defaultValue = "")
	 @SimpleProperty
	 public void TypeFontText(String path) {
			fontPathText = path;
		}
	 
	 @DesignerProperty(editorType = PropertyTypeConstants.PROPERTY_TYPE_STRING, defaultValue = "#000000")
	  @SimpleProperty(
	      description = "")
	 public void ColorIcons(String colorIcons) {
			this.colorIcons = colorIcons;
		}
	 
	 /**
	  * Stored for the header's name line, which Start sets once.
	  */
	 @SimpleProperty(
	 			category = PropertyCategory.BEHAVIOR,
	 			description = "")
	public void SetTextName(String textAvatar)
	{
		this.textStringName = textAvatar;	
	}
	 
	 @SimpleProperty(
	 			category = PropertyCategory.BEHAVIOR,
	 			description = "")
	 public void SetTexteMail(String texteMail)
	 {
			this.textStringEMail = texteMail;	
	 }
	 
	 @SimpleProperty(
	 			category = PropertyCategory.BEHAVIOR,
	 			description = "")
	 public String ColorIcons()
	 {	 
			return colorIcons;	
	 }
	 
	 /**
	  * A per-row record. The name is the label, the address is the text shown in the icon font,
	  * and the color is that text's color. The background is the row fill, and the id is the row
	  * view id. Colors are stored as strings and parsed only when a row is drawn.
	  */
	 public class Device 
	    {
	        private int m_nDeviceType;
	        private int m_nDeviceStatus;
	        private int m_nDeviceID;
	        private String m_szDeviceName;
	        private String m_szDeviceAddress; 
	        private String m_szBackgroundColor; 
	        private String m_szDeviceColor; 
	      


	        public Device(String deviceName, String deviceAddress, String deviceColor, String backgroundColor, int deviceType, int deviceStatus, int deviceID) 
	        {
	            m_szDeviceName = deviceName;
	            m_szDeviceAddress = deviceAddress;
	            m_szDeviceColor = deviceColor;	         
	            m_szBackgroundColor = backgroundColor;
	            m_nDeviceType = deviceType;
	            m_nDeviceStatus = deviceStatus;
	            m_nDeviceID = deviceID;
	        }

	        public String getDeviceName() 
	        {
	            return m_szDeviceName;
	        }

	        public void setDeviceName(String deviceName) 
	        {
	            m_szDeviceName = deviceName;
	        }

	        public String getDeviceAddress() 
	        {
	            return m_szDeviceAddress;
	        }

	        public void setDeviceAddress(String deviceAddress) 
	        {
	            m_szDeviceAddress = deviceAddress;
	        }

	        public String getDeviceColor() 
	        {
	            return m_szDeviceColor; 
	        }

	        public void setDeviceColor(String deviceColor) 
	        {
	            m_szDeviceColor = deviceColor;
	        }
	        
	        public String getDeviceBackgroundColor() 
	        {
	            return m_szBackgroundColor; 
	        }

	        /**
	         * Used by Hide and by row taps to reset or highlight a row. The change shows only
	         * after notifyDataSetChanged.
	         */
	        public void setDeviceBackgroundColor(String backgroundColor) 
	        {
	            m_szBackgroundColor = backgroundColor;
	        }


	        /**
	         * Set from i % 2 in Start and read by CustomAdapterView.
	         */
	        public int getDeviceType() 
	        {
	            return m_nDeviceType;
	        }

	        public void setDeviceType(int deviceType) 
	        {
	            m_nDeviceType = deviceType;
	        }

	        public int getDeviceStatus() 
	        {
	            return m_nDeviceStatus;
	        }

	        public void setDeviceStatus(int deviceStatus) 
	        {
	            m_nDeviceStatus = deviceStatus;
	        }

	        public int getDeviceID() {
	            return m_nDeviceID;
	        }

	        public void setDeviceID(int deviceID) {
	            m_nDeviceID = deviceID;
	        }
	    }
	  
	       
	  /**
	   * Builds one row: a horizontal layout holding a 48dp-high panel with the icon text, then the
	   * label, over a rectangle in the row's background color. Fonts are resolved from the outer
	   * fields on every construction, so font and development changes apply to rows built later.
	   */
	  class CustomAdapterView extends LinearLayout 
	    {
	        public CustomAdapterView(Context context, Device device, String colorIcon, String colorText, float alphaIcon, float alphaText) 
	        {
	        	
	            super(context);
	            // Row ids come from the device id, 100 + index, as set in Start.
	            setId(device.getDeviceID());
	            setOrientation(LinearLayout.HORIZONTAL);
	            setPadding(0,6,0,6);
	            LinearLayout.LayoutParams Params = new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT); 
	            Params.setMargins(6, 0, 6, 0);
	            
	            ImageView ivLogo = new ImageView(context);              
	           
	            if (device.getDeviceType() == 0) 
	            {
	            	  GradientDrawable gd = new GradientDrawable();
	                  gd.setShape (GradientDrawable.OVAL);
	                  gd.setCornerRadius(0);
	                  gd.setStroke(1, Color.parseColor("#332233"));
	                  gd.setColor(Color.parseColor("#FF2233"));
	                  ivLogo.setImageDrawable(gd);                   
	               
	            }
	            else if (device.getDeviceType() == 1) 
	            {
		            	 GradientDrawable gd = new GradientDrawable();
		                 gd.setShape (GradientDrawable.OVAL);
		                 gd.setCornerRadius(0);
		                 gd.setStroke(1, Color.parseColor("#FF2233"));
		                 gd.setColor(Color.parseColor("#FF2233"));
		                 ivLogo.setImageDrawable(gd);
	            }
	            // At density 3.0, the row is 144 px high, the icon has 48 px of left padding and
	            // the label 96 px.
	            final float escala = context.getResources().getDisplayMetrics().density;
	            int pixels = (int) (48 * escala);
	            
	            int paddingDp = (int)(16 * escala);
	            int paddingDp2 = (int)(32 * escala);
	            
	            String pathArchivos = "";
	            String pathArchivos2 = "";
	            
	            // An empty path means the default typeface. Otherwise the font file is read from
	            // the sdcard folder in development mode or from assets. The label font at
	            // fontPathText follows the same order.
	            if(fontPath.isEmpty())
		    		font = Typeface.DEFAULT;
		    	else if(development)
		    	{
		    		pathArchivos = "/mnt/sdcard/AppInventor/assets/"+ fontPath;
		    		font = Typeface.createFromFile(pathArchivos);
		    	} 
		    	else 
		    	{
		    		
		    		pathArchivos = fontPath;
		    		font = Typeface.createFromAsset(context.getAssets(), pathArchivos);  
		    	}   
	            
	            
	            //AQUI VA TYPEFACE ROBOTO
	            if(fontPathText.isEmpty())
		    		fontRoboto = Typeface.DEFAULT;
		    	else if(development)
		    	{
		    		pathArchivos2 = "/mnt/sdcard/AppInventor/assets/"+ fontPathText;
		    		fontRoboto = Typeface.createFromFile(pathArchivos2);
		    	} 
		    	else 
		    	{
		    		
		    		pathArchivos2 = fontPathText;
		    		fontRoboto = Typeface.createFromAsset(context.getAssets(), pathArchivos2);  
		    	}  
	    		
		    	// The inner panel takes the full width and 48dp of height.
		    	Params = new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT,pixels);	
		    	LinearLayout PanelV = new LinearLayout(context);  
		    	PanelV.setOrientation(LinearLayout.HORIZONTAL);
		    	PanelV.setGravity(Gravity.CENTER_VERTICAL | Gravity.LEFT);
	            
		    	//ESTO ES PARA LE ICONO ANDROID
		    	TextView textAddress = new TextView(context);
		    	textAddress.setTextSize(25);
		    	textAddress.setTypeface(font);
		    	textAddress.setAlpha(alphaIcon);
        		textAddress.setTextColor(Color.parseColor(device.getDeviceColor()));
        		// The address text passes through HtmlEntities.decodeHtmlText, so entities in the
        		// list, such as "&amp;", become their characters before display.
        		textAddress.setText(HtmlEntities.decodeHtmlText(device.getDeviceAddress()));  
        		textAddress.setPadding(paddingDp, 0, 0, 0);
        		PanelV.addView(textAddress);  
        		
        		//ESTO ES PARA LE NOMBRE DE LA OPCION LISTAS
        		TextView textName = new TextView(context);
        		textName.setTextSize(16);
        		textName.setTypeface(fontRoboto);
        		textName.setAlpha(alphaText);
        		// colorText comes from the TextColor property (colorFont) at the moment getView
        		// ran.
        		textName.setTextColor(Color.parseColor(colorText));
        		textName.setText(device.getDeviceName());
        		textName.setPadding(paddingDp2, 0, 0, 0);
        		PanelV.addView(textName);  
        		
        		
        		//Draw Color
        		GradientDrawable shape = new GradientDrawable();
                shape.setShape(GradientDrawable.RECTANGLE);               
                // The row fill is the device's current background color. That is how a selected
                // row's highlight appears after notifyDataSetChanged.
                shape.setColor(Color.parseColor(device.getDeviceBackgroundColor()));
                shape.setCornerRadius(0f);
                
                
                
                PanelV.setBackgroundDrawable(shape);	    	
	          
	            addView(PanelV, Params); 
	          
	            
	        }
	    }
	    /**
	     * Adapter over the shared Device list. getView builds a new row view on every call, so
	     * each notifyDataSetChanged redraws visible rows with current property values.
	     */
	    public class CustomAdapter extends BaseAdapter implements View.OnClickListener 
	    {
	        public final static String LOG_TAG = "BI::CA";	    
	        private Context context;
	        private List<Device> deviceList;

	        public CustomAdapter(Context context, List<Device> deviceList) 
	        {
	            this.context = context;
	            this.deviceList = deviceList;
	        }            

	        public int getCount() {
	            return deviceList.size();
	        }

	        @Override
	        public Object getItem(int position) {
	            return deviceList.get(position);
	        }

	        @Override
	        public long getItemId(int position) {
	            return position;
	        }
	        //Clase para el evento on item click
	        private class OnItemClickListener  implements View.OnClickListener{           
	            private int mPosition;

	            OnItemClickListener(int position){
	                mPosition = position;
	            }

	            @Override
	            public void onClick(View arg0) {

	            Log.v("", ""+mPosition);
	            
	            // Resets every row to colorBG first, so at most one row keeps the selection color.
	            int sizeArray = m_Devices.size();			    
			    for(int i = 0; i < sizeArray; i++)
			    {
			    	 Device device = m_Devices.get(i);
			    	 device.setDeviceBackgroundColor(colorBG);		 
			    }
			    lvAdapter.notifyDataSetChanged();
			    
			    
	            // Highlights only the tapped row. For example, tapping the third row sets
	            // m_Devices index 2 to selectColorTotal.
	            Device device = m_Devices.get(mPosition);
	            device.setDeviceBackgroundColor(selectColorTotal);
	            lvAdapter.notifyDataSetChanged();
	           
	            // The 1-based position matches YailList indexing. The third row fires
	            // AfterSelecting(3, listItem element 3).
	            String valor = YailList.YailListElementToString(listItem.get(mPosition + 1));
				   AfterSelecting(mPosition+1, valor);
	            
	            }		

	        }       

	        @Override
	        public View getView(int position, View convertView, ViewGroup parent)
	        {            
	            Device device = deviceList.get(position);
	            
	            // Passes the current icon color, text color and alpha fields into the new row
	            // view.
	            CustomAdapterView v = new CustomAdapterView(context, device, colorIcons, colorFont, alphaIcon, alphaText);     

	            // Each row view gets its own listener carrying its position.
	            v.setOnClickListener(new OnItemClickListener(position));
	    	    
	            return v;  
	        }  

	        @Override
	        public void onClick(View v) 
	        {
	            Log.v(LOG_TAG, "Row button clicked");
	        }
	    }		
	    

		/**
		 * Clips a bitmap to a rounded rectangle. An opaque rounded rectangle is drawn on a
		 * transparent ARGB_8888 copy, then the source is drawn with SRC_IN, which keeps source
		 * pixels only where that shape is opaque. For example, a 192x192 bitmap with radius 96
		 * comes out as a circle. The input must not be null.
		 */
		public static Bitmap getRoundedCornerBitmap(Bitmap bitmap , int pixels) {
					Bitmap output = Bitmap.createBitmap(bitmap.getWidth(), bitmap
					.getHeight(), Bitmap.Config.ARGB_8888);
					Canvas canvas = new Canvas(output);
					final int color = 0xff424242;	
					final Paint paint = new Paint();
					final Rect rect = new Rect(0, 0, bitmap.getWidth(), bitmap.getHeight());
					final RectF rectF = new RectF(rect);
					final float roundPx = pixels;
					paint.setAntiAlias(true);
					// Clears the new bitmap to fully transparent, so pixels outside the rounded
					// shape stay see-through.
					canvas.drawARGB(0, 0, 0, 0);
					// Only this paint's full alpha matters under SRC_IN. Its color never reaches
					// the output.
					paint.setColor(color);
					canvas.drawRoundRect(rectF, roundPx, roundPx, paint);
					Xfermode xferm = new PorterDuffXfermode(PorterDuff.Mode.SRC_IN);
					paint.setXfermode(xferm);
					canvas.drawBitmap(bitmap, rect, rect, paint);
					return output;
		}
		
	    /**
	     * Only stored here. Start reads it once, to choose the avatar file.
	     */
	    @SimpleProperty(
	 			category = PropertyCategory.BEHAVIOR,
	 			description = "")
		public void SetAvatar(String pathFolder)
		{
			this.pathFolderAvatar = pathFolder;
		
		}
	    
	    /**
	     * Returns null when the asset cannot be opened, because the IOException is caught, or when
	     * decodeStream cannot decode it.
	     */
	    public static Bitmap getBitmapFromAsset(Context context, String filePath) 
	    {
	        AssetManager assetManager = context.getAssets();

	        Bitmap bitmap = null;
	        try {
	            InputStream istr = assetManager.open(filePath);
	            bitmap = BitmapFactory.decodeStream(istr);
	        } catch (IOException e) {
	        }

	        return bitmap;
	    }

}
