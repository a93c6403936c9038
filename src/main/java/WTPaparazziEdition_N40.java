/*
 * Runs a phone game on a 128 by 128 full-screen canvas. The player steers a focal point over a
 * tennis match and fires a shutter to earn money for framing a player's pose or a passing
 * streaker. A shot taken while the cap1 sprite is in range ends the game. The MIDlet object holds
 * nearly all state in shared fields, and the nested canvases, forms and timer task keep a
 * reference to it and read and write those fields directly. One timer task fires every 90 ms and,
 * keyed on stage, calls the scroll method of the game canvas, the score-submission form, the
 * online-score form or the intro canvas, so each screen advances one step per tick. High scores
 * live in two six-slot arrays that are packed into one delimited string for SaveGame, and they can
 * also be sent to or fetched from an HTTP score server.
 */
import com.nokia.mid.sound.Sound;
import com.nokia.mid.ui.DirectUtils;
import com.nokia.mid.ui.FullCanvas;

import java.io.DataInputStream;
import java.io.InputStream;
import java.io.UnsupportedEncodingException;
import java.util.Random;
import java.util.Timer;
import java.util.TimerTask;
import java.util.Vector;

import javax.microedition.io.Connector;
import javax.microedition.io.HttpConnection;
import javax.microedition.lcdui.Alert;
import javax.microedition.lcdui.AlertType;
import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.CommandListener;
import javax.microedition.lcdui.Display;
import javax.microedition.lcdui.Displayable;
import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Form;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;
import javax.microedition.lcdui.TextField;
import javax.microedition.midlet.MIDlet;

/**
 * pauseApp and destroyApp do nothing, so pausing during play depends on GameCanvas.scroll noticing
 * that its canvas is no longer shown.
 */
public class WTPaparazziEdition_N40 extends MIDlet {

  Display display;
 
  Intro intro;
  GameCanvas game;
  SubmitPoints     subPts;
  ShowScore        shwScr;
  /**
   * Built together with this object and scheduled once, in startApp; its run method is the only
   * caller of the scroll methods of the four screens.
   */
  FieldMover mover = new FieldMover(this);
  Timer timer=new Timer();
  /**
   * GameCanvas.paint counts this up and holds it at 2. GameCanvas.scroll auto-pauses only when it
   * reads 2, so a hidden canvas that has not yet painted twice is not paused. The soft-key exit
   * and intro stage 10 reset it to 0.
   */
  public int gamePaint;
  /**
   * While true, GameCanvas.paint draws only the PAUSED bar and every game-key handler ignores
   * input. The right soft key toggles it, and GameCanvas.scroll sets it when the canvas is hidden.
   */
  public boolean checkPause;
  /**
   * Set by the Yes or No answer on the submit prompt; Entername reads it after saving to decide
   * whether to open SubmitPoints or go back to the menu.
   */
  public boolean yes = false;
  /**
   * Guards startApp so that a resume after pauseApp neither reloads the images nor schedules a
   * second timer task.
   */
  boolean started = false;
  
  /**
   * Packed high-score string in the format shown in restartGame; loaded from SaveGame at start and
   * rebuilt by Entername before each save.
   */
  String store,temp1,name1;
  /**
   * names and scores are parallel six-slot arrays kept in descending score order by Sorting. Slot
   * 5 takes the newest candidate before each sort, and the top-score screen draws only slots 0 to
   * 4. restartGame overwrites these defaults from the saved string.
   */
  String names[] = {"Allen","Weaver","Sachs","Rickman ","Enrico","Fern"};
  int scores[] ={0,0,0,0,0,0};
  public int temp,xch;
  /**
   * Built during field initialisation, so its constructor assigns the name field below; that field
   * has no initializer of its own and keeps the TextField.
   */
  public Entername nameForm=new Entername(this);
  public TextField name;   
  Random ran = new Random();
  /**
   * Scratch buffer for loadSound. Only one read call fills it, so a tone resource is cut at 200
   * bytes or at whatever that single read returns.
   */
  byte [] soundBuffer = new byte[200] ;
  /**
   * Filled by intsnd from sndnm in the same order. Index 0 is started when the splash ends and
   * stopped on every main-menu paint; index 1 is played on a shutter press.
   */
  Sound[] snd =new Sound[2];
  String[] sndnm={"/intro.ott","/click.ott"};
  public Image hash, loading,tri;
  
  int selectx,selecty,selectno,up,down,right,left,fire;
  int w,h,introcnt,x,y,start,endp,x1,y1,spare,chr,lpp,inc,init,cntri,cntrj,im,tdif,gc;
  byte sound=0,stage,count,introStep,inGame,menuIndex,xy,gameend,fs,gmov,prc,nkpr;
  boolean kpr,dpt;
  /**
   * movetext divides these by chr. With every entry 1 and chr 20 the quotient is 0, so its wrap
   * test depends on y1 alone.
   */
  int[] len={1,1,1,1,1,1};
  int[] pg={1,1,1,1};

  /**
   * A '#' inside an entry marks a forced line break for frmarr. inittext turns each '#' into a
   * space after wrapping, which keeps the string length and so the stored offsets. Entry 3 is
   * empty and is never wrapped.
   */
  public String[] texts={"The tennis tournament of the year! Witness the world’s best tennis athletes set the courts on fire. Make way to the tennis matches with your camera in hand and just a sole aim - to take pictures of as many flying skirts as you can! Keep your eyes on the players and get ready to shoot!  Be quick, you get limited time before the match finishes.",
                      "Press 2 or UP to move the focal point higher # Press 8 or DOWN to move the focal point lower # Press 4 or LEFT to move the focal point left # Press 6 or RIGHT to move the focal point right # Press 5 to take a picture # A $$ sign appears if you successfully take a picture of a flying skirt.# Collect $10 per picture of a flying skirt # Collect $20 per picture of a streaker # Collect more money to buy better film rolls. # If you don't have enough $'s to buy a new film roll, then head home.",
                      "Download more games at# http://games.playzone.example or go to# http://wap.playzone.example on your phone browser to# download games immediately.",
                      "",
                      "List of top 10 players and their score. Downloading data may take some time.This functionality is available  only with compatible handsets and operator networks.",
                      "Copyright © Playzone Ltd. For any enquiries,send an email to games# @playzone.example  Visit us at www.playzone.example"};
  
  /**
   * Shown with menuIndex running from 1 to 9, each number picking a case in scroll1. Entries 0 and
   * 3 are rewritten on every scroll1 tick to reflect the game and sound state.
   */
  public String[] menu  = {  "Start2play", "Game2play", "How2play", "Sound (on)", "Top Score" , "Hall of Fame" , "More Games" , "About", "Exit"};
  public String[] submenu = {"Practice Mode","Play Mode" , "Load Game","Main Menu"};
  /**
   * In-game menu drawn at stage 9; menuIndex 1, 2 and 3 resume, start a new game or return to the
   * main menu.
   */
  public String[] Exmenu ={"Continue2play", "New Game", "Main Menu"};
  
  /**
   * Each vector receives one Integer per wrapped line from frmarr, holding that line's running end
   * offset, and is passed with its text to Menu.drawtext.
   */
  public  Vector  Game2play   = new Vector();
  public  Vector  How2play    = new Vector();
  public  Vector  about       = new Vector();
  public  Vector  HallOfFame   = new Vector();
  public  Vector  MoreGames   = new Vector();
  
  static final String DBNAME     = "OOO";
  public boolean highscorecheck = true;
  public boolean highscoretext = false;   
  public int score,level,health,life;
  /**
   * rtmp remembers the last value unsran drew so that the next call can push a repeat away from
   * it.
   */
  int diff,imno,rtmp,cloind,iran;
  int[] post= new int[4], cntr= new int[5];
  Image introi,menui,arrowu,arrowd,arrowl,arrowr;
  int rx,ry,rw,rh,idr,crtindx;
  /**
   * startApp rotates this right by 2, giving 8, 9, 1, 2, 3, 4, 5, 6, 7.
   */
  int[] mnseq ={1,2,3,4,5,6,7,8,9};
  int[] crtseq = {0,1,2};
  int gc1,bx,by,di,bc,upx,upy,opx,opy,hit,serv1,serv2,hx,hy,shx,shy,imx,imy,dx,dy,dsx,dsy,odx,xxx,xx,sam,yt,rno;
  int bdx,bdy;
  int sc,shutter,pic,ups,ppx,ppy,img,cap,stk,stx,sty,capx;
  int st, dir, cpx, cpy, cd;
  int sbmenu, sbmc, ct, copx, ov;
  
  Image cap1;
  public Image tmtt, imgintro, over;
  public Image bg,fp,g1,g3,g4,g6,g8,g10,g12,g7,g9,og1,og2,og3,og4,og5,og6,s1,s2,s3,s4;
  /**
   * fpx and fpy place the focal-point image; tim is the match clock, timc the frame counter that
   * ticks it, ti the width of the red time bar, and ot the clock step at which that bar grows.
   */
  int   fpx,fpy,tm,msx,tim,timc,ti,ot,ctt;
  /**
   * Each flag is 1 from a game key press until its release; paint moves the focal point every
   * frame while one is set.
   */
  byte rightHeld,leftHeld,upHeld,downHeld;
  Random rn;

  /**
   * game must exist before anything paints, because its constructor sets w and h on this object.
   */
  public WTPaparazziEdition_N40() {  // Constructor
    intro   = new Intro(this);
    game   = new GameCanvas(this);    
    display = Display.getDisplay(this);
  } 

	/**
	 * Besides resetting, it reseeds both player positions through init, so each new game starts
	 * with a fresh layout.
	 */
	public void PlayAgain() //funtion to reset the variables to startting values after every game play
	{
		// 160 lies below the 128-pixel screen. The first play frame clamps fpy to h minus the
		// focal image height minus 5.
		fpx      = 80;
		fpy      = 160;
		downHeld = 0;
		upHeld   = 0;
		rightHeld = 0;
		leftHeld  = 0;
		gc1         = 0;
		di          = 0;
		bc          = 0;
		upx      = 100;
		upy      = 65;
		opx      = 140-upx;
		opy      = 18;
		// upx is 100 at this point, so init takes its upx>60 branch. That branch puts upx in
		// 60..89 and opx in 30..44, replacing the opx computed just above.
		init();
	    serv1    = 1;
	    hit      = 0;
	    sc       = 0;
	    pic      = 12;
	    ups      = 0;
	    shutter  = 0;
	    img      = 1;
	    stk      = 0;
	    stx      = 0;
	    sty      = 90;
	    level    = 1;
	    cpx      = -2*w;
	    cpy      = 203;
	    cd       = 0;
	    sbmc     = 1;
	    ct       = 0;
	    copx     = 0;
	    ov       = 0;
	    sbmenu   = 2;
	    di          = 0;
		bc          = 0;
		score    = 0;
		cap      = 0;
		tim      = 120;
		timc     = 0;
		pic      = 24;
		tim      = 120;
		// Every roll keeps tim/ot at 30: 120/4 here and 240/8 or 360/12 in the film menu. ti
		// therefore grows from 0 to 30 and fills the 30-pixel time bar exactly when tim reaches 0.
		ot       = 4;
		shutter  = 0;
		st       = 0;
		ti       = 0;
		level    = 1;	
	}
	
	/**
	 * Moves both players to the side opposite the near player's current one. If upx is above 60
	 * the new upx is 60..89 and opx is 30..44; otherwise upx is 0..29 and opx is 60..74.
	 */
	public void init()
	{
		if(upx>60)
		{
			rn=new Random();	
			// nextInt()%30 lies in -29..29, and negating a negative remainder folds it into 0..29.
			// The same folding is used for every random draw in this file.
			rno=rn.nextInt()%30;
			if(rno<0)
			{
				rno=-rno;
			}
			upx=rno+60;
			
			rn=new Random();	
			rno=rn.nextInt()%15;
			if(rno<0)
			{
				rno=-rno;
			}
			opx=rno+30;
					
		}
		else
		{
			rn=new Random();	
			rno=rn.nextInt()%30;
			if(rno<0)
			{
				rno=-rno;
			}
			upx=rno;
			
			rn=new Random();	
			rno=rn.nextInt()%15;
			if(rno<0)
			{
				rno=-rno;
			}
			opx=rno+60;	
		}
	}
	
    /**
     * Returns the x at height pos on the line from (x0,y0) to (x1,y1). It uses fixed point scaled
     * by 1000 and adds 500 to round. The distance |y0-pos| always moves toward x1 whatever its
     * sign. Example: getx(45,40,104,60,37) gives tmp1 67, tmp2 59, tmp3 = 20*1000*59/67 = 17611,
     * and (40000+17611+500)/1000 = 58. y1 must differ from y0, or the integer division throws.
     */
    public int getx(int pos,int x0,int y0,int x1,int y1){       
    	int rx, tmp1,tmp2,tmp3;
    	tmp1 = y1 - y0; tmp2 = y0 - pos;
    	if(tmp2 < 0){ tmp2 = -tmp2; }
    	if(tmp1 < 0){ tmp1 = -tmp1; }
    	tmp3=( (x1 - x0)*1000*tmp2)/tmp1;
    	rx = (x0*1000 + tmp3 + 500)/1000;
    	return rx;
    }
   
    /**
     * Mirror of getx with the axes swapped: the y at column pos on the line from (x0,y0) to
     * (x1,y1). x1 must differ from x0, which is why callers nudge dx away from hx before building
     * a flight path.
     */
    public int gety(int pos, int x0, int y0, int x1, int y1){      
    	int ry, tmp1,tmp2,tmp3;
    	tmp1 = x1 - x0; tmp2 = x0 - pos;
    	if(tmp2 < 0){ tmp2 = -tmp2; }
    	if(tmp1 < 0){ tmp1 = -tmp1; }
    	tmp3=( (y1 - y0)*1000*tmp2)/tmp1;
    	ry = (y0*1000 + tmp3 + 500)/1000;
    	return ry;
    }
	
	/**
	 * Stage 11 is the game-over screen. Setting it also makes the timer call intro.scroll1 instead
	 * of game.scroll from the next tick. gameend 1 makes the menu offer Play again.
	 */
	public void End()
	{
		gameend = 1;
		stage = 11;	
		display.setCurrent(intro);
	}
	
    /**
     * Parses pairs of hex digits into bytes after upper-casing, so "1f" gives {31}. An odd
     * trailing character is ignored. Characters other than 0-9 and A-F are not checked and produce
     * arbitrary values.
     */
    public static byte[] toBytes(String s) 
    {
        s = s.toUpperCase();
        byte [] bytes = new byte[s.length()/2]; 
        int i = 0;
        int n = 0;
        for(int l = s.length()/2; l > 0 ; l--) 
        {
            if(s.charAt(i) >= '0' && s.charAt(i) <= '9')
            {
            	n = (s.charAt(i) - '0') * 16;
            }
            else
            {
            	n = (s.charAt(i) - 'A' + 10) * 16;
            }
            if(s.charAt(i+1) >= '0' && s.charAt(i+1) <= '9')
            {
            	n += (s.charAt(i+1) - '0');
            }
            else
            {
            	n += (s.charAt(i+1) - 'A' + 10);
            }
            bytes[i/2] = (byte)n;
            i+=2;
        }
        return bytes;
    }
    
  /**
   * Reads the resource with one read call into buffer, copies exactly the bytes read into a
   * right-sized array and builds a tone Sound from them. Any exception yields null, including an
   * empty resource, where read returns -1 and the array size becomes negative.
   */
  public static Sound loadSound(MIDlet m,String name, byte [] buffer) 
  {
        Sound snd = null;
        DataInputStream is;
        try 
        {
            is = new DataInputStream(m.getClass().getResourceAsStream(name));
            byte [] tmpBuffer = new byte [is.read(buffer)];
            System.arraycopy(buffer,0,tmpBuffer,0,tmpBuffer.length);
            snd = new Sound(tmpBuffer,Sound.FORMAT_TONE); 
            is.close();
        }
        catch(Exception e){
            e.printStackTrace();
            return null;
        }
        return snd;
    }
    
  /**
   * All images load in one try block, so a failing image leaves itself and every later one null.
   * High scores are restored before the first frame. A 90 ms timer then drives every screen
   * through FieldMover. The phone calls startApp again on each resume after pauseApp; only the
   * first call sets up, so the game goes on where it was with one timer.
   */
  public void startApp() 
  {
    if(started)
     {return;}
    started=true;
  	
    try
     {
       introi   = Image.createImage("/intro.png");
       arrowu   = Image.createImage("/arrowu.png");
       arrowd   = Image.createImage("/arrowd.png");
       arrowl   = Image.createImage("/arrowl.png");
       arrowr   = Image.createImage("/arrowr.png");        
       bg       = Image.createImage("/bg.png");
       fp       = Image.createImage("/focqlpont.png");
       g1       = Image.createImage("/g1.png");
       g3       = Image.createImage("/g3.png");
       g4       = Image.createImage("/g4.png");
       g6       = Image.createImage("/g6.png");
       g7       = Image.createImage("/g7.png");
       g8       = Image.createImage("/g8.png");
       g9       = Image.createImage("/g9.png");
       g10      = Image.createImage("/g10.png");
       g12      = Image.createImage("/g12.png");
       og1      = Image.createImage("/og1.png");
       og2      = Image.createImage("/og2.png");
       og3      = Image.createImage("/og3.png");
       og4      = Image.createImage("/og4.png");
       og5      = Image.createImage("/og5.png");
       og6      = Image.createImage("/og6.png");
       s1       = Image.createImage("/s1.png");
       s2       = Image.createImage("/s2.png");
       s3       = Image.createImage("/s3.png");
       s4       = Image.createImage("/s4.png");
       cap1 	= Image.createImage("/cap.png");
       tmtt 	= Image.createImage("/time.png");
     }// try block
    
    catch(Exception ex) {
      ex.printStackTrace();
      System.out.println("Unable to create loading");
    } 
    // Stage 0 is the splash with a progress bar; its paint finishes setup after 21 frames.
    stage      = 0;
    count     = 0;
    up    = 0;
    down  = 0;
    fire   = 0;
    menuIndex  = 1;
    prc     = 11;

    // If the stored string fails to parse, restartGame catches the error and the names and scores
    // keep whatever they held when parsing stopped.
    store=SaveGame.getGameData();
    restartGame(store);
    arrshift(mnseq, 2, 0);
    // No initial delay and a 90 ms period. The intro is made current right after, so the first
    // ticks repaint the splash.
    timer.schedule(mover, 0,90); 
    display.setCurrent(intro);
    
  }

  public void pauseApp() {
  }

  public void destroyApp(boolean unconditional) 
  {
  }
 
  /**
   * Word-wraps s into lines of at most len+1 characters and appends the running end offset of each
   * line to vch. A '#' within reach forces the break; otherwise the last space is used, and with
   * no space the line is cut at len. The final branch reads the previous entry, so s must be
   * longer than len+1. Offsets accumulate in vch, so each vector must be filled only once.
   */
  public void frmarr(String s, Vector vch, int len)
  {
  	String ts="", txt=" ";
    int ind=0, flg=0, lnsp=1, pos=0, ln=0;

    txt = s;
    lnsp=1; ln=0; ts=""; pos=0;
    while(flg==0)
    { 
      // ind starts at len, the last index of the len+1 character window ts taken below.
      ind=len;
      // The remainder ends in an appended space, so len characters and that space are the last line.
      if(txt.length()> len+1)
       {
         ts=txt.substring(0,len+1);
         if(ln==0)
          {pos=0;}
         else
          {pos =((Integer)vch.elementAt(ln-1)).intValue();}
  
         ind=len;
         // First pass: search backwards for '#'. Reaching index 0 without one resets ind to len
         // and switches lnsp to 0, which enables the space search. With lnsp 1 the break eats the
         // '#' as well, hence the +2 rather than +1 when the offset is recorded. For s = "ab cd#ef
         // gh ij kl" and len 5 the offsets pushed are 7, 13 and 18.
         while(ts.charAt(ind)!='#'&&lnsp==1)
          { 
           ind--;

           if(ind<=0)
            {
            ind=len; lnsp=0;
            
            }
          }
           
         while(ts.charAt(ind)!=' '&&lnsp==0)
          {
           ind--;
           if(ind<=0)
            { ind=len;
              break;
            }
          }
         		
         // The text after the break becomes the remainder. Trimming and re-adding one trailing
         // space at the end of the loop keep the last-line test consistent.
         txt=txt.substring(ind+1,txt.length());
         if(ln==0) 
          { 
            if(lnsp==1)
            { vch.addElement(new Integer(ind+2));}
           	else
            {vch.addElement(new Integer(ind+1));
            }
           }
         else
          {
            if (lnsp==1) 
            { vch.addElement(new Integer(pos+ind+2));}
            else{ vch.addElement(new Integer(pos+ind+1));}
          }
        
        }
      else
        {
          // Last line: its offset is the previous offset plus the remainder length less the
          // appended space. Setting flg ends the loop.
          pos= ((Integer)vch.elementAt(ln-1)).intValue();

          if (lnsp==1) 
           {vch.addElement(new Integer(pos+txt.length()-1));}
          else {vch.addElement(new Integer(pos+txt.length()-1));}
          flg=1; ind=0;
          System.out.println("In");
          vch.trimToSize();
        }
        txt=txt.trim();
        txt=txt.concat(" ");
        ln=ln+1;
        lnsp=1;  
   }
 }
 
  /**
   * Each field is cut between the first occurrences of its two marker characters. A name must
   * therefore not contain any of @ / * ~ ^ ( ) ! # % &, or the cuts shift and parseInt fails. On
   * any exception the slots already parsed keep their new values and the rest keep their old ones.
   */
  void restartGame(String store) {
		
        try {
		//Game String as follows
		//Allen@9500/Weaver*9300~Sachs^9100(Rickman)8000!Enrico#7500%Fern&7000
             names[0]=store.substring(0,store.indexOf('@'));		
             scores[0]=Integer.parseInt(store.substring(store.indexOf('@')+1,store.indexOf('/')));
             names[1]=store.substring(store.indexOf('/')+1,store.indexOf('*'));
             scores[1]=Integer.parseInt(store.substring(store.indexOf('*')+1,store.indexOf('~')));
             names[2]=store.substring(store.indexOf('~')+1,store.indexOf('^'));
             scores[2]=Integer.parseInt(store.substring(store.indexOf('^')+1,store.indexOf('(')));
             names[3]=store.substring(store.indexOf('(')+1,store.indexOf(')'));
             scores[3]=Integer.parseInt(store.substring(store.indexOf(')')+1,store.indexOf('!')));
             names[4]=store.substring(store.indexOf('!')+1,store.indexOf('#'));
             scores[4]=Integer.parseInt(store.substring(store.indexOf('#')+1,store.indexOf('%')));
             names[5]=store.substring(store.indexOf('%')+1,store.indexOf('&'));
             scores[5]=Integer.parseInt(store.substring(store.indexOf('&')+1,store.length()));
             
                
               
             }
        catch(Exception e) {	
           System.out.println("Here is an exception in reading Game settings"+e);
        }			  	  	
    }
	
  /**
   * Bubble sort of scores in descending order, carrying names along. The strict < keeps ties
   * in order, so a new score in slot 5 that ties an existing one stays below it. The sort stops after
   * the first pass with no swap.
   */
  public void Sorting()
  {
  	for(int i=0;i<scores.length;i++)
        {
  	   xch=0;
          // After pass i the last i slots already hold the smallest scores, so each pass stops i
          // slots earlier.
          for(int j=0;j<(scores.length-i-1);j++)
          {
          	
          	if(scores[j]<scores[j+1])//condition for descending order
          	   {
          	   	 temp=scores[j];
                 temp1=names[j];
         	         
                 scores[j]=scores[j+1];
         	     names[j]=names[j+1];
         	         
         	     scores[j+1]=temp;
         	     names[j+1]=temp1;
         	         
         	     xch++;   	
          	   }
           }
           if(xch==0)
               break;        			 
        }
  }	
	
  /**
   * key 0 rotates arr right no times, moving the last element to the front; any other key rotates
   * left. Example: {0,1,2} rotated left once becomes {1,2,0}. Each step is a full pass, so the
   * cost is no times the array length.
   */
  public void arrshift(int[] arr, int no, int key)
  {
  	   int tm1, tm2, k=0;
  	   
	  if (key==0)
	    {
	      for (k=0;k<no;k++)
		    { 
		      tm1=arr[arr.length-1];
		      for (int l=arr.length-1;l>=1;l--)
		       {
		         arr[l]=arr[l-1];
		       }
		      arr[0]=tm1;
		    }
	    }
	  else 
	   {   
	    for (k=0;k<no;k++)
	      { 
		    tm2=arr[0];
		    for(int l=1;l<arr.length;l++ )
		      {
		       arr[l-1]=arr[l];
		      }
		    arr[arr.length-1]=tm2;
	      }
	  
	   }
	
  }
  
  /**
   * Called once when the splash ends and on every frame of the stage 13 loading screen, so a new
   * game is rebuilt from scratch until loading finishes.
   */
  public void initpara(){
	highscorecheck = true;
	highscoretext = false;
	PlayAgain();
  }
  
  /**
   * Sets the text-page layout: title at y 5, 12-pixel lines, first text line at 27, 20 characters
   * per line and 7 lines per page, so endp is 84. Stage 0 is set only in startApp, which runs its
   * setup once, so each vector is filled once as frmarr requires. The '#' marks are replaced only
   * after wrapping because frmarr needs them.
   */
  public void inittext() {
   rx=10; ry=20; rw=80;
   x =(rx+rw/2)+5; y =20; start=5;
   fs=12; init=(start+22);
   tdif=0; nkpr=0;
   x1=10; y1=init;
   chr=20; lpp=7; inc=1;
   endp =(fs*lpp);
   score=0;
   
   	frmarr(texts[0],Game2play, chr);
   	frmarr(texts[1],How2play, chr);
   	frmarr(texts[2],MoreGames, chr);
   	frmarr(texts[4],HallOfFame, chr);
    frmarr(texts[5],about,chr);
    for(int i=0;i< texts.length ;i++)
	  {
	  	texts[i] = texts[i].replace('#',' ');
	  }
  }
  
  /**
   * Returns x plus a draw from 0..y-x and returns y outright when x equals y. A draw equal to the
   * previous one is shifted by a third of the range and then corrected toward the middle. Example
   * with x 0 and y 9: a repeated 8 becomes 11, which is at least y, so it drops by 4 and the call
   * returns 7.
   */
  public int unsran(int x,int y)  
  {
   int val;
   int rand;
   rand=y-x;           
   if (rand==0)
    {return y;}
   else
    {   
    val=Math.abs(ran.nextInt()%(rand+1));
    if(val==rtmp)
     {
     	val+=rand/3; 
           
        if(val<=0)
     	  {val+=rand/2;}
        else if(val>=y)
     	  {val-=rand/2;}
	 }
    rtmp=val;
    return(x+Math.abs(val));
    }
  }

  /**
   * Runs once when the splash ends; a clip whose load fails is stored as null.
   */
  public void intsnd(){
  	for(int i=0;i<sndnm.length;i++){
		snd[i]=loadSound(this,sndnm[i],soundBuffer);
	} 
  }  
    
  /**
   * sound 0 means sound is on, shown as "Sound (on)". Every clip is stopped first so that only one
   * plays, then clip no starts once at gain tune.
   */
  public void playsnd(int no,int tune){
    
    System.out.println("snd"+no);	
  	if(sound==0){ 
  		for(int i=0;i<sndnm.length;i++){
			snd[i].stop();
	  	}    		
	  	snd[no].setGain(tune);
	    int chk=snd[no].getState();
	    if(chk!=Sound.SOUND_PLAYING){
			snd[no].play(1);
	    }
  	} 
  }
  
  /**
   * var 1 scrolls y1 by dir unless kpr is set, jumping y1 to h-30 when the text's bottom reaches
   * the top edge. With len 1 and chr 20 that test is y1 == 12, because 5+12+5-10 = 12. var 2 moves
   * the page offset tdif by dir and pushes it into Menu; the intro keys use it with plus or minus
   * lpp, one page of 7 lines at a time.
   */
  public void  movetext(int var, int dir)
   { 
     switch (var)
      {
       case 1: 
             if(kpr==false)
               {  y1=y1+dir;
                 if(stage!=6) 
                    {
                     if(((y1+((len[stage-3]/chr)*fs)+10)) == start+fs+5)
                      { y1 = h-30;}
                    }
                   else
                    {
                     if(((y1+((len[2]/chr)*fs)+10)) == start+fs+5)
                      { y1 = h-30;}
                    }
   				}
  			break;
  	   case 2: 
  	     tdif=tdif+dir;
  	     Menu.lnno=tdif;
  	     Menu.txend=tdif;
  	     Menu.mv=true;
		break;   
       default:
       	break;
      }
   
  	
  }
  
  /**
   * ang selects one of the four arrow images; any angle other than 0, 90, 180 or 270 draws
   * nothing.
   */
  public void drawArrow(Graphics g, int x, int y, int rs, int ang)
{   
    switch (ang)
  {
   case 90:
    g.drawImage(arrowu, x , y , Graphics.TOP|Graphics.LEFT);
  
    break;
   case 270:
    g.drawImage(arrowd, x , y , Graphics.TOP|Graphics.LEFT);
    break;
    case 180:
    g.drawImage(arrowl, x , y , Graphics.TOP|Graphics.LEFT);
    break;
    case 0:
    g.drawImage(arrowr, x , y , Graphics.TOP|Graphics.LEFT);
    break;
   }

}
  

  
	public static class GameCanvas extends FullCanvas {
		private final WTPaparazziEdition_N40 outer;
		/**
		 * The MIDlet's constructor builds this before anything paints, and only this code sets w
		 * and h. Most other fields here are overwritten by PlayAgain when the splash ends,
		 * including score, which goes from 200 to 0.
		 */
		public  GameCanvas(WTPaparazziEdition_N40 midlet) {
			this.outer = midlet;
			this.outer.highscorecheck = true;
		    this.outer.highscoretext = false;   
			this.outer.w      = 128;
			this.outer.h      = 128;
			this.outer.fpx     = 80;
			this.outer.fpy     = 100;
			this.outer.downHeld = 0;
			this.outer.upHeld   = 0;
			this.outer.rightHeld = 0;
			this.outer.leftHeld  = 0;
			this.outer.gc1         = 0;
			this.outer.di          = 0;
			this.outer.bc          = 0;
			this.outer.upx      = 100;
			this.outer.upy      = 65;
			this.outer.opx      = 140-outer.upx;
			this.outer.opy      = 18;
			if(this.outer.upx>60){
				this.outer.rn=new Random();	
				this.outer.rno=this.outer.rn.nextInt()%30;
				if(this.outer.rno<0){
					this.outer.rno=-this.outer.rno;
				}
				this.outer.upx=this.outer.rno+60;
				
				this.outer.rn=new Random();	
				this.outer.rno=this.outer.rn.nextInt()%15;
				if(this.outer.rno<0){
					this.outer.rno=-this.outer.rno;
				}
				this.outer.opx=this.outer.rno+30;
						
			}
			else{
				this.outer.rn=new Random();	
				this.outer.rno=this.outer.rn.nextInt()%30;
				if(this.outer.rno<0){
					this.outer.rno=-this.outer.rno;
				}
				this.outer.upx=this.outer.rno;
				
				this.outer.rn=new Random();	
				this.outer.rno=this.outer.rn.nextInt()%15;
				if(this.outer.rno<0){
					this.outer.rno=-this.outer.rno;
				}
				this.outer.opx=this.outer.rno+60;	
			}
		    this.outer.serv1    = 1;
		    this.outer.hit      = 0;
		    this.outer.sc       = 0;
		    this.outer.ups      = 0;
		    this.outer.shutter  = 0;
		    this.outer.img      = 1;
		    this.outer.stk      = 0;
		    this.outer.stx      = 0;
		    this.outer.sty      = 90;
		    this.outer.level    = 1;
		    this.outer.cpx      = -2*this.outer.w;
		    this.outer.cpy      = 203;
		    this.outer.cd       = 0;
		    this.outer.sbmc     = 1;
		    this.outer.score    = 200;
		    this.outer.ct       = 0;
		    this.outer.copx     = 0;
		    this.outer.ov       = 0;
		    this.outer.pic      = 24;
		    this.outer.tim      = 120;
		    this.outer.ot       = 8;
		    this.outer.sbmenu   = 2;
		}
		/**
		 * Game state advances inside paint, so each repaint from scroll is one simulation step.
		 * sbmenu selects the screen: 1 is the film-roll shop, 2 live play, 3 the match loading bar
		 * and 4 the time-up box. When checkPause is set nothing advances and only the PAUSED bar
		 * is drawn.
		 */
		public void paint(Graphics g){
    	
			if(this.outer.checkPause==false){	
		    	this.outer.inGame=1;		    	
		    	DirectUtils.getDirectGraphics(g);
		    	this.outer.gamePaint++;
		    	
		    	if(this.outer.gamePaint>=2){this.outer.gamePaint=2;}
		    	g.setColor(0,0,0);
		    
		    	g.drawImage(this.outer.bg,0,0,Graphics.TOP|Graphics.LEFT);
		    	
		    	g.fillRect(0, 0, this.outer.w, 15);
		    	


		if(this.outer.sbmenu == 1)
		{
			g.setColor(38,45,111);
			g.fillRect(0, 0, this.outer.w, this.outer.h);
			g.setColor(0,200,255);
			g.setColor(255,255,255);
			g.setFont(Font.getFont(Font.FACE_SYSTEM,Font.STYLE_BOLD,Font.SIZE_MEDIUM));
			g.drawString("Choose film roll",this.outer.w/2,25,Graphics.HCENTER|Graphics.TOP);
			g.setFont(Font.getFont(Font.FACE_SYSTEM,Font.STYLE_PLAIN,Font.SIZE_SMALL));
			g.setFont(Font.getFont(Font.FACE_SYSTEM,Font.STYLE_PLAIN,Font.SIZE_SMALL));
			g.drawString("Earnings: $"+this.outer.score,5,5,Graphics.TOP|Graphics.LEFT);	
			// Unaffordable rolls are greyed out, and a cursor resting on one is pushed to the next
			// entry. The three checks run in order, so with a score of 50 a cursor on 1 moves 1,
			// 2, 3, 4 in one frame and lands on Head home.
			if(this.outer.score<60)
            {
            	g.setColor(3,142,180);
            	if(this.outer.sbmc==1){this.outer.sbmc++;}
            }		
			else
			{
				if(this.outer.sbmc==1)
				{
					g.setColor(255,255,255);
				}
				else
				{
					g.setColor(0,200,255);
				}
			}	
			g.drawString("12 exposures    " , 10, 50, Graphics.TOP|Graphics.LEFT);
			g.drawString("-  $60" , this.outer.w-5, 50, Graphics.TOP|Graphics.RIGHT);
			if(this.outer.score<100)
			{
				g.setColor(3,142,180);
				if(this.outer.sbmc==2){this.outer.sbmc++;}
			}	
			else
			{
				if(this.outer.sbmc==2)
				{
					g.setColor(255,255,255);
				}
				else
				{
					g.setColor(0,200,255);
				}
			}	
			g.drawString("24 exposures           " , 10, 60, Graphics.TOP|Graphics.LEFT);
			g.drawString("- $100" , this.outer.w-5, 65, Graphics.TOP|Graphics.RIGHT);
			g.drawString("+ 2x time              " , 10, 70, Graphics.TOP|Graphics.LEFT);
			if(this.outer.score<140)
			{
				g.setColor(3,142,180);
				if(this.outer.sbmc==3){this.outer.sbmc=4;}
			}	
			else
			{
				if(this.outer.sbmc==3)
				{
					g.setColor(255,255,255);
				}
				else
				{
					g.setColor(0,200,255);
				}
			}
			g.drawString("36 exposures           " , 10, 80, Graphics.TOP|Graphics.LEFT);
			g.drawString("- $140" , this.outer.w-5, 85, Graphics.TOP|Graphics.RIGHT);
			g.drawString("+ 3x time              " , 10, 90, Graphics.TOP|Graphics.LEFT);
			if(this.outer.sbmc==4)
			{
				g.setColor(255,255,255);
			}
			else
			{
				g.setColor(0,200,255);
			}
			g.drawString("Head home              " , 10, 100, Graphics.TOP|Graphics.LEFT);
			
			// FIRE sets shutter to 1 on this screen. Because the skip-ahead above has already run
			// in this frame, sbmc names an affordable roll or Head home, so the purchase cannot
			// drive score negative.
			if(this.outer.shutter==1){
				this.outer.shutter=0;
				if(this.outer.sbmc==4)
				{
					this.outer.ov=0;
					this.outer.End();
					
				}
           		else if(this.outer.sbmc==1)
           		{
           			this.outer.score=this.outer.score-60;
           			this.outer.pic = 12;
           			this.outer.tim = 120;
           			this.outer.ot  = 4;
           		}
				else if(this.outer.sbmc==2)
				{
					this.outer.score=this.outer.score-100;
					this.outer.pic = 24;
					this.outer.tim = 240;
					this.outer.ot  = 8;
				}
				else if(this.outer.sbmc==3)
				{
					this.outer.score=this.outer.score-140;
					this.outer.pic = 36;
					this.outer.tim = 360;
					this.outer.ot  = 12;
				}
           		// Resetting ctt restarts the loading bar at sbmenu 3, which returns to play after
           		// 21 frames.
           		this.outer.ct = 0;
           		this.outer.ctt = 0;
           		this.outer.sbmenu = 3;  
			}
			this.outer.ct = 0;
		}
		else if(this.outer.sbmenu == 2)
		{
			g.setColor(0,0,0);
			// ct drives the cap1 spawn cycle, and timc ticks the clock: one time unit every 16
			// frames.
			this.outer.ct++;	
			this.outer.timc++;
		
			if(this.outer.timc%16 == 0 ){
			this.outer.tim--;
				if(this.outer.tim%this.outer.ot == 0){
					this.outer.ti++;
				}
				if(this.outer.tim<0){
					this.outer.tim=0;	
				}
			}
			g.drawImage(this.outer.tmtt,41,7,Graphics.TOP|Graphics.LEFT);
			g.setColor(0,0,0);
			g.fillRect(52,10,30,2);
			g.setColor(255,0,0);
			g.fillRect(52,10,this.outer.ti,2);
			// Held keys move the focal point 4 pixels sideways or 2 vertically per frame. It is
			// then clamped to x 0..w-width and y 45..h-height-5.
			if(this.outer.rightHeld == 1)
				   {
				this.outer.fpx=this.outer.fpx+4;
			   }
			   if(this.outer.fpx>=(this.outer.w-this.outer.fp.getWidth())){
				this.outer.fpx=this.outer.w-this.outer.fp.getWidth();				
			   }
			   if(this.outer.leftHeld == 1)
			   {
				this.outer.fpx=this.outer.fpx-4;
			   }
			   if(this.outer.fpx<=0){
				this.outer.fpx=0;				
			   }
			   if(this.outer.downHeld == 1){
				this.outer.fpy=this.outer.fpy+2;
			   }
			   if(this.outer.fpy>=(this.outer.h-this.outer.fp.getHeight()-5)){
				this.outer.fpy=(this.outer.h-this.outer.fp.getHeight()-5);				
			   }
			   if(this.outer.upHeld == 1){
				this.outer.fpy=this.outer.fpy-2;
			   }
			   if(this.outer.fpy<=45){
				this.outer.fpy=45;				
			   }   
			   g.setColor(255,255,0);
			   g.fillRect(47,0,30,6);
			   g.setColor(255,0,0);
			   g.fillArc(52,1,4,4,0,360);  
			   g.setColor(0,255,0);
			   // Three status lights: the first is always red. The second turns red once ct passes
			   // the warning part of the spawn cycle, or while cap1 is active. The third is red
			   // while cap1 sits where a shot gets caught. On level 1 the last two stay green.
			   if(this.outer.level<=1)	{}
			   else if(this.outer.ct%(50+(50*(3-((this.outer.level<3)?this.outer.level:3)))) >= ((3-((this.outer.level<3)?this.outer.level:3))*25+25) || this.outer.cd != 0)
			   {
				g.setColor(255,0,0);
			   }
			   g.fillArc(60,1,4,4,0,360);
			   g.setColor(0,255,0);
			   if(this.outer.level<=1)	{}
			   else if(this.outer.cpx>0 && this.outer.cpx<this.outer.w-35)
			   {
				g.setColor(255,0,0);
			   }
			   g.fillArc(68,1,4,4,0,360); 		                        
			   if(this.outer.level<=1){
			   	
			   }
			   else {
			   // The spawn period is 50+50*(3-min(level,3)) frames: 100 on level 2 and 50 from
			   // level 3. The second light's threshold is 50 or 25. A spawn draws cd from 1..4
			   // when cd is 0 and ct is a multiple of the period. On level 1 nothing spawns, and
			   // cpx stays at -2*w from PlayAgain.
			   if(this.outer.cd == 0 && this.outer.ct % (50+(50*(3-((this.outer.level<3)?this.outer.level:3)))) == 0){
					this.outer.rn = new Random();
					this.outer.cd = (this.outer.rn.nextInt() % 4);
					if(this.outer.cd<0){this.outer.cd=-this.outer.cd;}
					this.outer.cd++;
					// cd 1 and 2 enter from the left or right edge and walk to copx, which is
					// 15..112 for w 128. They then turn: 1 becomes 4 and walks back out left, 2
					// becomes 3 and walks out right. cd 3 and 4 cross the whole screen.
					if(this.outer.cd==1||this.outer.cd==2){
						this.outer.rn = new Random();
						this.outer.copx = this.outer.rn.nextInt()%(this.outer.w-30);
						if(this.outer.copx<0){this.outer.copx=-this.outer.copx;}
						this.outer.copx = 15 + this.outer.copx;
					   if(this.outer.cd==1){
						this.outer.cpx=-40;
					   }
					   else{
						this.outer.cpx=this.outer.w;
					   }
					}
					if(this.outer.cd==3){
						this.outer.cpx=-40;
					}
					else if(this.outer.cd==4){
						this.outer.cpx=this.outer.w;
					}
				}
				if(this.outer.cd == 3){
					if(this.outer.cpx<=this.outer.w)
					{
						this.outer.cpx=this.outer.cpx+3;
					}
				   else{
					this.outer.cd = 5;
				   }
				}
				else if(this.outer.cd == 1){
				   if(this.outer.cpx<=this.outer.copx)
				   {
					this.outer.cpx+=3;
				   }
				   else{
					this.outer.cd = 4;
				   }
			   }
			   else if(this.outer.cd == 2){
					if(this.outer.cpx>=this.outer.copx){
						this.outer.cpx-=3;
					}
					else{
						this.outer.cd = 3;
					}
				}
				else if(this.outer.cd == 4){
					if(this.outer.cpx>=-40){
						this.outer.cpx-=3;
					}
					else{
						this.outer.cd = 5;
					}
				}
				else{
					 // cd 5 parks the sprite off screen and restarts the cycle. cd 0 also lands
					 // here and keeps it parked at -50 between spawns.
					 this.outer.cpx = -50;
					 if(this.outer.cd == 5){
							this.outer.ct = 0;
							this.outer.cd = 0;
					 }
				}
			   }
			   // Serve sequence: 10 frames standing with the ball at upx+20, upy-20. Then the ball
			   // rises 4 px per frame until y<30 and falls until y>40. di 2 and 3 show the swing
			   // pose and count ups. di 4 launches the ball, di 5..7 show the follow-through, and
			   // di 8 hands over to the rally with serv1 2.
			   if(this.outer.serv1==1)
			   {
				   if(this.outer.gc1<10)
				   {
					   this.outer.img=1;
					   g.drawImage(this.outer.og1,this.outer.opx,this.outer.opy,Graphics.TOP|Graphics.LEFT);
					   this.outer.gc1++;
					   this.outer.bx=this.outer.upx+20;
					   this.outer.by=this.outer.upy-20;
				   }
				   else
				   {
					   if(this.outer.di!=8)
					   {
						   g.drawImage(this.outer.og1,this.outer.opx,this.outer.opy,Graphics.TOP|Graphics.LEFT);
					   }
					   if(this.outer.di<2) 
					   {
						   g.setColor(255,255,0);
						   g.fillArc(this.outer.bx,this.outer.by,5,5,0,360);
						   this.outer.img=3;
						   if(this.outer.di==0)
						   {
							   this.outer.by-=4;
							   if(this.outer.by<30)
							   {
								   this.outer.di=1;
							   }
						   }
							else if(this.outer.di==1)
							{
								this.outer.by+=4;
								if(this.outer.by>40)
								{
									this.outer.di=2;
								}
							}
					   }
					   else if(this.outer.di==4)
					   {
						    // Launch toward the far court: dx is 25..49 when the server stands
						    // right (upx>60) and 60..84 when it stands left. The bounce point bdx
						    // lies on the shadow line at y 45, and the apex x imx at y 40.
						    this.outer.hit=1;
							this.outer.bc=0; 
							this.outer.hx=this.outer.bx; this.outer.hy=50; 
							this.outer.shx=this.outer.hx;this.outer.shy=104;	 	   			
							this.outer.rn = new Random();
							this.outer.rno = this.outer.rn.nextInt()%25;
		    				if(this.outer.rno<0)
		    				{
		    					this.outer.rno=-this.outer.rno;
		    				}
		    				if(this.outer.upx>60)
		    				{
		    					this.outer.rno=this.outer.rno+25;
		    				}
		    				else
		    				{
		    					this.outer.rno=this.outer.rno+60;	
		    				}
		    				this.outer.dx=this.outer.rno ;this.outer.dy=30;
		    				// gety divides by dsx-shx, which equals dx-hx, so the two must differ.
		    				if(this.outer.hx==this.outer.dx)
		    				{
		    					this.outer.dx=this.outer.dx+2;
		    				}
		    				this.outer.dsx=this.outer.dx; this.outer.dsy=37; 
		    				this.outer.bdy=45; 	
		    				this.outer.bdx=this.outer.getx(this.outer.bdy,this.outer.shx,this.outer.shy,this.outer.dsx,this.outer.dsy);	
		    				this.outer.imy=40;this.outer.imx=this.outer.getx(this.outer.imy,this.outer.hx,this.outer.hy,this.outer.dx,this.outer.dy); 
		    				this.outer.di=this.outer.di+1; 
		    				this.outer.ups=0;
		    				
					   }
					   else if(this.outer.di<5)
					   {
						   this.outer.img=4;
						   this.outer.di=this.outer.di+1;
						   this.outer.ups++;
						   // ppx and ppy are the point a skirt shot must frame. The shutter check
						   // accepts it while ups is 1..6.
						   this.outer.ppx=this.outer.upx+7;
						   this.outer.ppy=this.outer.upy-15+35;
					   }
					   else if(this.outer.di<8)
					   {
						   this.outer.img=6;
						   this.outer.ups=0;
						   this.outer.di=this.outer.di+1;
					   }
					   else if(this.outer.di==8)
					   {
						   this.outer.serv1=2;
						   g.drawImage(this.outer.og1,this.outer.opx,this.outer.opy,Graphics.TOP|Graphics.LEFT);	
					   }				   
				   }
			   }
			   else if(this.outer.serv1!=1 && this.outer.serv2!=1 && this.outer.hit==1)
			   {
				   this.outer.img=6;
				   // Far-player reply to the near player's shot. For the first 4 frames it stands.
				   // Until the ball reaches its apex it walks 1 px per frame toward dx. After
				   // that, once the ball is at y 32 or above, it returns the ball if dx is within
				   // opx..opx+15; otherwise sc 1 ends the point.
				   if(this.outer.sam<4)
				   {
					   g.drawImage(this.outer.og1,this.outer.opx,this.outer.opy,Graphics.TOP|Graphics.LEFT);
				   }
				   else if(this.outer.sam<13)
				   {
					   if(this.outer.dx<=this.outer.opx+4)
					   {
						   g.drawImage(this.outer.og4,this.outer.opx,this.outer.opy,Graphics.TOP|Graphics.LEFT);
						   if(this.outer.dx<this.outer.opx)
						   {
							   this.outer.opx--;
						   }
					   }
					   else if(this.outer.opx+5<=this.outer.dx)
					   {
						   g.drawImage(this.outer.og2,this.outer.opx,this.outer.opy,Graphics.TOP|Graphics.LEFT);
						   if(this.outer.opx<this.outer.dx)
						   {
							   this.outer.opx++;
						   }
					   }
				   }
					   else
					   {
						   if(this.outer.yt<=32)
						   {
							 if(this.outer.dx>=this.outer.opx && this.outer.dx<=this.outer.opx+15)
							 {			  
							    if(this.outer.dx<this.outer.opx+8)
							    {
								   g.drawImage(this.outer.og6,this.outer.opx,this.outer.opy,Graphics.TOP|Graphics.LEFT);
							    }							   
							    else
								{
								   g.drawImage(this.outer.og4,this.outer.opx,this.outer.opy,Graphics.TOP|Graphics.LEFT);
								}
							    // The return flies toward the near court: dx is 3..112, the
							    // landing y is 80 and the bounce is at 72. hit 3 marks the ball as
							    // coming toward the near player.
							    this.outer.hit = 3; this.outer.bc = 0; this.outer.hx=this.outer.xxx; this.outer.hy=30; 
							    this.outer.shx=this.outer.hx;this.outer.shy=37;	 	   			
							    this.outer.rn = new Random();
							    this.outer.rno = this.outer.rn.nextInt()%110;
					        	if(this.outer.rno<0)
					        	  {
					        	  	this.outer.rno=-this.outer.rno;
					        	  }
					        	  this.outer.rno=this.outer.rno+3;
							      this.outer.dx=this.outer.rno ;this.outer.dy=80; 
							      if(this.outer.hx==this.outer.dx)
							      {
							       this.outer.dx++;
							      } 
							      this.outer.dsx=this.outer.dx; this.outer.dsy=104; 
							      this.outer.bdy=72; 	
							      this.outer.bdx=this.outer.getx(this.outer.bdy,this.outer.shx,this.outer.shy,this.outer.dsx,this.outer.dsy);	
							      this.outer.imy=49;this.outer.imx=this.outer.getx(this.outer.imy,this.outer.hx,this.outer.hy,this.outer.dx,this.outer.dy); 
							 }
							else{this.outer.sc=1;}
					    }
						else
						 {
						    if(this.outer.dx<=this.outer.opx+4)
								   {
								   	    g.drawImage(this.outer.og4,this.outer.opx,this.outer.opy,Graphics.TOP|Graphics.LEFT);
								   	    if(this.outer.dx<this.outer.opx)
								   	    {
								   	    	this.outer.opx--;
								   	    }
								   }
								   else if(this.outer.opx+5<=this.outer.dx)
								   {
								   		g.drawImage(this.outer.og2,this.outer.opx,this.outer.opy,Graphics.TOP|Graphics.LEFT);
								   		if(this.outer.opx<this.outer.dx)
								   		{
								   			this.outer.opx++;
								   		}
								   }
						 }
				   }

			   }
			   else if(this.outer.serv1!=1 && this.outer.serv2!=1 && this.outer.hit==3)		
			   {
				    g.drawImage(this.outer.og1,this.outer.opx,this.outer.opy,Graphics.TOP|Graphics.LEFT);
					    // Near player: chosen up or down (dir) while the ball starts, then moved 2
					    // px per frame toward dx. A return happens once the ball reaches y 80. upy
					    // is only ever assigned 55 or 65, so the reach test reduces to upx-14 <=
					    // xxx <= upx+50. The backhand or forehand pose depends on xxx <= upx+10.
					    if(this.outer.ups==0)
						{
					      if(this.outer.sam<4)
					      {
				              this.outer.img=6;
				              this.outer.rn = new Random();
					          this.outer.dir = this.outer.rn.nextInt()%50;
					          if(this.outer.dir<0)
					          {
					    	     this.outer.dir=-this.outer.dir;
					          }
					          this.outer.dir = this.outer.dir%2;
					      } 
						  else if(this.outer.sam<13 && this.outer.hit!=0)
						  {
							if(this.outer.dx<=this.outer.upx+31)
		        	        {
		        	    	   this.outer.img=6;
		        	    	   if(this.outer.dx<this.outer.upx-5)
		        	    	   {
		        	    		 this.outer.upx-=2;
		        	    	   }
		        	        }
		        	        else if(this.outer.upx+32<=this.outer.dx)
		    		        {
		        		      this.outer.img=12;
		        	    	  if(this.outer.upx+57<this.outer.dx)
		        	    	  {
		        	    	    this.outer.upx+=2;
		        	    	  }
		    		        }
					        if(this.outer.dir==1)
					        {
					    	   this.outer.upy=65;
					        }
					       else if(this.outer.dir==0)
					       {
					    	   this.outer.upy=55;
					       }
         				  
						  }
						  else if(this.outer.yt>=80)
						  {
							if(this.outer.xxx>=this.outer.upx-14 && ((this.outer.xxx <=this.outer.upx+65 && this.outer.upy==60) || (this.outer.xxx <=this.outer.upx+50 && this.outer.upy<120)))
		        			{ 
		    	    	        this.outer.hit=0;
		    	    	        this.outer.odx=this.outer.xxx;
		            		    if((this.outer.xxx <=this.outer.upx+31 && this.outer.upy==120) || (this.outer.xxx <=this.outer.upx+10 && this.outer.upy<120))
		    	    		    {
		    	    		      this.outer.img=7;
		                          this.outer.ups = 1;
		    	                  this.outer.ppx=this.outer.upx-15+20;
		    	                  this.outer.ppy=this.outer.upy-7+23;		
		    	    		    }				 		   
		    				    else
		    	    		    {
		    				      this.outer.img=9;
		    				      this.outer.ups=1;
		    	                  this.outer.ppx=this.outer.upx+7+5;
		    	                  this.outer.ppy=this.outer.upy-5+21;	    				 
		    	    		    } 	    	    		
		    			   }
		                   else
		                   {
		                   	  // Out of reach: sc 2 ends the point.
		                   	  this.outer.sc=2;
		                   }
						  }
						  else
						  {
							   if(this.outer.dx<=this.outer.upx+31)
	        	        			{
	        	    	           this.outer.img=6;
	        	    	         		if(this.outer.dx<this.outer.upx-5)
	        	    	         		{
	        	    	           		   this.outer.upx-=2;
	        	    	         		}
	        	        			}
	        	        			else if(this.outer.upx+32<=this.outer.dx)
	        	        			{
	        	    	           this.outer.img=12;
	        	    	         		if(this.outer.upx+57<this.outer.dx)
	        	    	         		{
	        	    		            this.outer.upx+=2;  
	        	    	         		}
	        	        			}
	        	         			if(this.outer.dir==1)
	        	         			{
	        	    		          this.outer.upy=55;
	        	         			}
	        	    	      		else if(this.outer.dir==0)
	        	         			{
	        	    		          this.outer.upy=65;
	        	         			}
						  }
					  }
			   }
				   // Ball flight. When bc is 0 the ball is set up at yt = hy with speed bc 4, 5 or
				   // 6 by level. sam 0..12 flies to the apex imy, 13..17 falls to the bounce bdy,
				   // and 18..25 runs on to y 80 for hit 3 or 28 for hit 1. sam 26 stops drawing.
				   // sam counts itself only up to 4; each phase end sets it directly.
				   if(this.outer.hit>=1)
				   {
					if(this.outer.bc==0) {this.outer.yt=this.outer.hy;this.outer.sam=0;
							if(this.outer.level==1){this.outer.bc=4;}else if(this.outer.level==2){this.outer.bc=5;}else{this.outer.bc=6;} 
							this.outer.xx=0;this.outer.xxx=0;}	 	   			
					
				       if(this.outer.sam<13)
				        {
				        	
				         this.outer.xxx=this.outer.getx(this.outer.yt,this.outer.hx,this.outer.hy,this.outer.imx,this.outer.imy);
				         this.outer.xx=this.outer.gety(this.outer.xxx,this.outer.shx,this.outer.shy,this.outer.dsx,this.outer.dsy);
				         g.setColor(100,100,100);
				         // The drawn size is 6-hit near the hitter and 2+hit near the receiver, so
				         // a ball hit from the near side shrinks as it travels. The grey ellipse
				         // is its shadow on the shadow line.
				         g.fillArc(this.outer.xxx-2,this.outer.xx,(6-this.outer.hit),2,0,360);
				         g.setColor(255,255,0);
				         g.fillArc(this.outer.xxx-2,this.outer.yt-2,(6-this.outer.hit),(6-this.outer.hit),0,360);
				          if(this.outer.hit>1)
				             {
				         	    this.outer.yt=this.outer.yt +this.outer.bc;
				         	    if(this.outer.yt>this.outer.imy)
				         	     {
				         	    	this.outer.yt=this.outer.imy;
				         	    	this.outer.sam=13;
				         	     }
				             }
				         else
				             {
				             	this.outer.yt=this.outer.yt -this.outer.bc;
				         	    if(this.outer.yt<this.outer.imy)
				         	     {
				         	    	this.outer.yt=this.outer.imy;
				         	    	this.outer.sam=13;
				         	     }
				             }
				        }
				        else if(this.outer.sam>=13 && this.outer.sam<18)
				        { 
				    	 this.outer.xxx=this.outer.getx(this.outer.yt,this.outer.imx,this.outer.imy,this.outer.bdx,this.outer.bdy);
					     this.outer.xx=this.outer.gety(this.outer.xxx,this.outer.shx,this.outer.shy,this.outer.dsx,this.outer.dsy);
					     g.setColor(100,100,100);
				         g.fillArc(this.outer.xxx-2,this.outer.xx,4,2,0,360);
				         g.setColor(255,255,0);
				         g.fillArc(this.outer.xxx-2,this.outer.yt-2,4,4,0,360);
				    	 if(this.outer.hit==1)
				    	 {
				    		this.outer.yt=this.outer.yt+1;
				    	 }
				    	 else
				    	 {
				    		this.outer.yt=this.outer.yt+6;
				    	 }
					     if(this.outer.yt>this.outer.bdy)
					     {
					    	this.outer.yt=this.outer.bdy;
					    	this.outer.sam=18;
					    	
					     }
				        }
				        else if(this.outer.sam>=18 && this.outer.sam<26)
				         {				    	
				    	  this.outer.xxx=this.outer.getx(this.outer.yt,this.outer.bdx,this.outer.bdy,this.outer.dx,this.outer.dy);
					      this.outer.xx=this.outer.gety(this.outer.xxx,this.outer.shx,this.outer.shy,this.outer.dsx,this.outer.dsy);
					      g.setColor(100,100,100);
				          g.fillArc(this.outer.xxx-2,this.outer.xx,2+this.outer.hit,2,0,360);
				          g.setColor(255,255,0);
				          g.fillArc(this.outer.xxx-2,this.outer.yt-2,2+this.outer.hit,2+this.outer.hit,0,360);
				     	  if(this.outer.hit>1)
				     	  {
				     		 this.outer.yt=this.outer.yt+this.outer.bc;
				             if(this.outer.yt>80)
				             {
				        	   this.outer.yt=80;
				        	   this.outer.sam=26;
				         	 }
				         }
				         else
				         {
				        	 this.outer.yt=this.outer.yt-this.outer.bc;
				        	 if(this.outer.yt<28)
				        	 {
				        		this.outer.yt=28;
				        		this.outer.sam=26;
				        	 }
				         }
 				      }					      
				      if(this.outer.sam<4)
				      {
					    this.outer.sam++;
				      }
				   }
				   if(this.outer.ups>=1 && this.outer.serv1!=1)
				   {
				   	// ups counts frames after a near-player return. It is set to 1 and made 2 in
				   	// the same frame, so the ball relaunches at 4, the follow-through pose shows
				   	// at 6..8 and ups resets to 0 at 8.
				   	this.outer.ups++;
				   	 if(this.outer.ups>=6 && this.outer.ups<=8)
				   	 {
					 if((this.outer.odx <=this.outer.upx+31 && this.outer.upy==120) || (this.outer.odx <=this.outer.upx+10 && this.outer.upy<120))
					 {
				   	  this.outer.img=8;				  		   
				   	  this.outer.ppx=this.outer.upx+5+9;
				   	  this.outer.ppy=this.outer.upy-15+30;
				   	 }
				   	 else
				   	 {
				   	  this.outer.img=10;	
				   	  this.outer.ppx=this.outer.upx-8+18;
				   	  this.outer.ppy=this.outer.upy-12+28;	
				   	 }
				   	 }
					 if(this.outer.ups==8)
					 {
					 this.outer.ups=0;
					 }
					 if(this.outer.ups==4)
					 {
						 if((this.outer.odx <=this.outer.upx+31 && this.outer.upy==120) || (this.outer.odx <=this.outer.upx+10 && this.outer.upy<120))
						 {
					      this.outer.hx=this.outer.upx-8; this.outer.hy=this.outer.upy+15; this.outer.shy=100;
						 }
						 else
						 {
						  // The new ball starts at the racket side the pose used, with dx 25..84
						  // and shadow start y 100; dx is nudged when it equals hx so that gety
						  // never divides by zero.
						  this.outer.hx=this.outer.upx+49; this.outer.hy=this.outer.upy+22; this.outer.shy=100;
						 }
						 this.outer.hit = 1; this.outer.bc = 0; 
	 	   			     this.outer.shx=this.outer.hx;
	 	   			     this.outer.rn = new Random();
	    				 this.outer.rno = this.outer.rn.nextInt()%60;
		        		if(this.outer.rno<0)
		        		  {
		        		  	this.outer.rno=-this.outer.rno;
		        		  }
		        		  this.outer.rno=this.outer.rno+25;
	     				this.outer.dx=this.outer.rno ;this.outer.dy=30; 
	     				if(this.outer.hx==this.outer.dx)
	     				 {
	     				  this.outer.dx=this.outer.dx+5;
	     				 }
	     				this.outer.dsx=this.outer.dx; this.outer.dsy=37; this.outer.bdy=45; 	
	     				this.outer.bdx=this.outer.getx(this.outer.bdy,this.outer.shx,this.outer.shy,this.outer.dsx,this.outer.dsy);	
	     				this.outer.imy=40;this.outer.imx=this.outer.getx(this.outer.imy,this.outer.hx,this.outer.hy,this.outer.dx,this.outer.dy); 
 					 }
				   }
			   // The streaker cycles s1..s4 every 8 frames, moving 14, 15, 16 and 10 px, so 55 px
			   // per cycle at y 35..44. It stops once stx passes 176. When idle, each frame draws
			   // from -249..249 and starts a run on exactly 201.
			   if(this.outer.st == 201){
						this.outer.stk++;
						if(this.outer.stk<=2){
							g.drawImage(this.outer.s1,this.outer.stx,this.outer.sty,Graphics.TOP|Graphics.LEFT);
							if(this.outer.stk == 2){
								this.outer.stx += 14;
							}
						}
						else if(this.outer.stk<=4){ 
							g.drawImage(this.outer.s2,this.outer.stx,this.outer.sty,Graphics.TOP|Graphics.LEFT);
							if(this.outer.stk == 4){
								this.outer.stx += 15;
							}
						}
						else if(this.outer.stk<=6){
							g.drawImage(this.outer.s3,this.outer.stx,this.outer.sty+1,Graphics.TOP|Graphics.LEFT);
							if(this.outer.stk == 6){
								this.outer.stx += 16;
							}
						}
						else if(this.outer.stk<=8){
							g.drawImage(this.outer.s4,this.outer.stx,this.outer.sty,Graphics.TOP|Graphics.LEFT);
							if(this.outer.stk == 8){
								this.outer.stk = 1;
								this.outer.stx += 10;
							}
						}
						if(this.outer.stx>176){
							this.outer.stx = 0;
							this.outer.st = 0;
							this.outer.stk= 0;
						}
			   }
			   else{
					this.outer.rn = new Random();
					this.outer.st = this.outer.rn.nextInt()%250;
					if(this.outer.st == 201){
					 this.outer.stk = 1;
					 this.outer.rn = new Random();					     
					 this.outer.sty = this.outer.rn.nextInt()%10;
					 if(this.outer.sty<0){this.outer.sty=-this.outer.sty;}
					 this.outer.sty = 35 + this.outer.sty;
					}
			   }				
				   switch(this.outer.img)
				   {
				   case 1: g.drawImage(this.outer.g1,this.outer.upx,this.outer.upy,Graphics.TOP|Graphics.LEFT); break;
				   case 3: g.drawImage(this.outer.g3,this.outer.upx+3,this.outer.upy-20,Graphics.TOP|Graphics.LEFT); break;
				   case 4: g.drawImage(this.outer.g4,this.outer.upx,this.outer.upy-15,Graphics.TOP|Graphics.LEFT); break;
				   case 6: g.drawImage(this.outer.g6,this.outer.upx-5,this.outer.upy-5,Graphics.TOP|Graphics.LEFT); break;
				   case 7: g.drawImage(this.outer.g7,this.outer.upx-15,this.outer.upy-7,Graphics.TOP|Graphics.LEFT); break;
				   case 8: g.drawImage(this.outer.g8,this.outer.upx+5,this.outer.upy-15,Graphics.TOP|Graphics.LEFT); break;
				   case 9: g.drawImage(this.outer.g9,this.outer.upx+7,this.outer.upy-5,Graphics.TOP|Graphics.LEFT); break;
				   case 10: g.drawImage(this.outer.g10,this.outer.upx-8,this.outer.upy-12,Graphics.TOP|Graphics.LEFT); break;
				   case 12: g.drawImage(this.outer.g12,this.outer.upx-5,this.outer.upy-5,Graphics.TOP|Graphics.LEFT); break;				  
				   }
				   // A shot fired while cap1 is within 0 < cpx < w-35 and film remains is caught:
				   // ov 3 starts the caught message and the game ends when it runs out.
				   if((this.outer.shutter==1 && this.outer.cpx>0 && this.outer.cpx<this.outer.w-35) && this.outer.ov != 3 && this.outer.pic>0)
				   {
					   this.outer.ov = 3;
					   this.outer.msx = this.outer.w;
					   this.outer.shutter=0;
				   }
				   if(this.outer.pic > 0 && this.outer.ov != 3)
				   {
					   if(this.outer.shutter>0)
					   {
						// The click plays and the screen flashes white only on the frame the shot
						// opens.
						if(this.outer.shutter==1){this.outer.playsnd(1,30);}
						g.setColor(255,255,255);
						if(this.outer.shutter<2){g.fillRect(0,25,this.outer.w,this.outer.h-25);}
					   }
					   if(this.outer.shutter<6 && this.outer.ups>=1 && this.outer.ups<=6 && this.outer.shutter>0)
					   {
						// The pose point's 5x5 box must lie inside the 19x19 box at the focal
						// point. With fpx 40 and fpy 60, ppx must be 40..54 and ppy 60..74. A
						// match pays 10, uses one exposure and starts the rising "$$".
						if(this.outer.ppx>=this.outer.fpx && this.outer.ppy>=this.outer.fpy && (this.outer.ppx+5)<=(this.outer.fpx+19) && (this.outer.ppy+5)<=(this.outer.fpy+19))
						{
						 this.outer.score+=10;
						 this.outer.pic--;
						 this.outer.shutter=0;
						 this.outer.cap = 1;
						 this.outer.capx = this.outer.fpx + 5;
						}
					   }
					   else if(this.outer.shutter<5 && this.outer.stk>=1 && this.outer.stk<=8 && this.outer.shutter>0)
					   {
						// Streaker shot: stx <= fpx <= stx+20 and sty <= fpy <= sty+15. With sty
						// 40, fpy must be 40..55.
						if(this.outer.stx<=this.outer.fpx && this.outer.sty<=this.outer.fpy && (this.outer.stx+20)>=(this.outer.fpx) && (this.outer.sty+40)>=(this.outer.fpy+25))
						{
						 this.outer.score+=20;
						 this.outer.pic--;
						 this.outer.shutter=0;
						 this.outer.cap = 1;
						 this.outer.capx = this.outer.fpx + 5;
						}
					   }
					   else if(this.outer.shutter>=5)
					   {
						this.outer.pic--;
						this.outer.shutter=0;
					   }
					   if(this.outer.shutter>0)
					   {
						this.outer.shutter++;
					   }
					}
					else if(this.outer.cap == 0 && this.outer.ov != 2 && this.outer.ov != 3)
					{
						this.outer.msx = this.outer.w;
						if(this.outer.ov != 2)
						{
							this.outer.ov = 2;
						}
					}
					if(this.outer.sc>0)
					{
					 this.outer.gc1=0; this.outer.di=0;this.outer.bc=0;this.outer.hit=0;
					 this.outer.img=6;
					 g.drawImage(this.outer.og1,this.outer.opx,this.outer.opy,Graphics.TOP|Graphics.LEFT);
					 g.setColor(255,255,255);
					 // A point pause lasts while sc climbs by 2 past 40: 20 frames from sc 1 or 2,
					 // but a single frame from 39. Round ends therefore set 39 to reset the serve
					 // at once. The server swaps sides, and init then scatters both players.
					 this.outer.sc=this.outer.sc + 2;
					 if(this.outer.sc>40)
					  {
					     this.outer.sc=0;
					     if(this.outer.upx>60)
					     {
					     	this.outer.upx=30;
					     }
					     else
					     {
					     	this.outer.upx=90;
					     }
					     this.outer.upy=65;this.outer.serv1=1;this.outer.init(); 
					  }
					}
					if(this.outer.cap >= 1)
					{
						g.setColor(255,255,0);
						g.setFont(Font.getFont(Font.FACE_SYSTEM,Font.STYLE_BOLD,Font.SIZE_MEDIUM));
						g.drawString("$$",this.outer.capx,(this.outer.h/2 - this.outer.cap),Graphics.HCENTER | Graphics.TOP);
						g.setFont(Font.getFont(Font.FACE_SYSTEM,Font.STYLE_PLAIN,Font.SIZE_SMALL));				
						// "$$" rises 4 px per frame and disappears after 15 frames.
						this.outer.cap += 4;
						if(this.outer.cap > 60){ this.outer.cap = 0; }
					}
					g.drawImage(this.outer.fp,this.outer.fpx,this.outer.fpy,Graphics.TOP|Graphics.LEFT);
					g.drawImage(this.outer.cap1,this.outer.cpx,110,Graphics.TOP|Graphics.LEFT);
					if(this.outer.ov == 2)
					{
						g.setColor(255,0,0);
						g.setFont(Font.getFont(Font.FACE_SYSTEM,Font.STYLE_BOLD,Font.SIZE_MEDIUM));
						// msx falls by 2 from 128, so the message shows only on every fifth frame,
						// at 120, 110 and so on down to 0. It ends after 65 frames, when msx goes
						// negative.
						if((this.outer.msx)%5==0){g.drawString("Out of film",this.outer.w/2,(this.outer.h-45),Graphics.HCENTER | Graphics.TOP);}				
						g.setFont(Font.getFont(Font.FACE_SYSTEM,Font.STYLE_PLAIN,Font.SIZE_SMALL));				
						this.outer.msx -= 2;
						if(this.outer.msx < 0)
						{	
							this.outer.shutter = 0;
							this.outer.sc=39;this.outer.cap=0;
							
							
							// Running out of film ends the match: level rises and the shop opens.
							// Reaching level 11 ends the tournament through End.
							this.outer.level++;
							g.setColor(255,255,255);
							g.fillRect(0,25,this.outer.w,this.outer.h-25);
							
							if(this.outer.level==2){this.outer.serv1=2;}
							else if(this.outer.level>=3){this.outer.serv1=2;}
							if(this.outer.level==11){this.outer.ov = 0; this.outer.End();}
		        			this.outer.sbmenu = 1; 
							this.outer.shutter=0;this.outer.ov=0;
							this.outer.ti = 0;
							this.outer.tim=100; 
							this.outer.timc = 0;
							this.outer.st    = 0;
						}
					}
					if(this.outer.ov == 3)
					{
						g.setColor(255,0,0);
						g.setFont(Font.getFont(Font.FACE_SYSTEM,Font.STYLE_BOLD,Font.SIZE_MEDIUM));
						if((this.outer.msx)%5==0){g.drawString("Caught by the cop",this.outer.w/2,(this.outer.h-45),Graphics.HCENTER | Graphics.TOP);}				
						g.setFont(Font.getFont(Font.FACE_SYSTEM,Font.STYLE_PLAIN,Font.SIZE_SMALL));				
						this.outer.msx -= 2;
						if(this.outer.msx < 0)
						{
							this.outer.ov = 0;
							this.outer.End();
						}
					}
					// When the clock reaches 0 the match ends the same way, but the time-up box
					// shows first; FIRE there opens the shop. level is already incremented, hence
					// level-1 in "Match ... over".
					if(this.outer.tim==0 && this.outer.ov != 2 && this.outer.ov != 3)
					{ 
						this.outer.shutter=0;this.outer.sc=39;this.outer.cap=0;
						this.outer.ti = 0;
				    	this.outer.level++;
				    	g.setColor(255,255,255);
						g.fillRect(0,25,this.outer.w,this.outer.h-25);
						if(this.outer.level==2){this.outer.serv1=2;}
						else if(this.outer.level>=3){this.outer.serv1=2;}
						if(this.outer.level==11){this.outer.ov = 0; this.outer.End();}
				    	this.outer.sbmenu = 4; 
				    	this.outer.shutter=0;this.outer.ov=0;
				    	this.outer.tim=120; this.outer.timc = 0;this.outer.ti = 0; this.outer.st = 0;
				    }	
					g.setColor(255,255,0);
					g.setFont(Font.getFont(Font.FACE_SYSTEM,Font.STYLE_BOLD,Font.SIZE_SMALL));
					g.drawString("Pics "+this.outer.pic,this.outer.w-5,5,Graphics.TOP | Graphics.RIGHT);
					g.drawString("$"+this.outer.score,5,5,Graphics.TOP | Graphics.LEFT);	
				}
	  		 else if(this.outer.sbmenu == 3)
	  		 {
	  			g.setColor(38,45,111);
	  			g.fillRect(0, 0, this.outer.w, this.outer.h);
	  			g.setColor(255,255,255);
				g.drawString("Match "+this.outer.level,this.outer.w/2,50,Graphics.HCENTER | Graphics.TOP);
				this.outer.ctt++;
				g.setFont(Font.getFont(Font.FACE_SYSTEM,Font.STYLE_BOLD,Font.SIZE_SMALL));
				g.drawString("LOADING",this.outer.w/2,105,Graphics.HCENTER | Graphics.TOP);
				g.setColor(255,255,0);
				// ctt grows once per frame, so the bar reaches 105 pixels on the 21st frame, when
				// play resumes.
				g.fillRect(12,118,this.outer.ctt*5,5);
				g.setColor(255,255,255);
				g.drawRect(12,118,100,5);
				if(this.outer.ctt>20)
				{
					this.outer.sbmenu = 2;
				}
		    }
			 else if(this.outer.sbmenu == 4)
		     {
			 	g.setColor(255,255,255);
		    	g.fillRoundRect(10,(this.outer.h/2-40),(this.outer.w-20),80,5,5);
		    	g.setColor(38,45,111);
		    	g.fillRoundRect(12,(this.outer.h/2-37),(this.outer.w-24),74,5,5);
	            g.setColor(255,255,255);
		    	g.setFont(Font.getFont(Font.FACE_SYSTEM,Font.STYLE_BOLD,Font.SIZE_SMALL));
				g.drawString("Time up",this.outer.w/2,(this.outer.h/2-40)+10,Graphics.HCENTER | Graphics.TOP);
				g.drawString("Match "+(this.outer.level-1)+" over",this.outer.w/2,(this.outer.h/2-40+10)+18,Graphics.HCENTER | Graphics.TOP);
				g.setFont(Font.getFont(Font.FACE_SYSTEM,Font.STYLE_PLAIN,Font.SIZE_SMALL));
				g.drawString("Press 5 to",this.outer.w/2,(this.outer.h/2-40+10)+38,Graphics.HCENTER | Graphics.TOP);
				g.drawString("continue.",this.outer.w/2,(this.outer.h/2-40+10)+48,Graphics.HCENTER | Graphics.TOP);
		     }			
	  	}
			else{
				g.setFont(Font.getFont(Font.FACE_SYSTEM,Font.STYLE_BOLD,Font.SIZE_MEDIUM));
				g.setColor(255,255,255);
				g.fillRect(0,(this.outer.h/2-10),this.outer.w,20);
				g.setColor(0,0,0);
				g.drawString("PAUSED",this.outer.w/2,(this.outer.h/2-5),Graphics.HCENTER | Graphics.TOP);
			}
		}
		
		public void keyPressed(int code){  
    		int action = this.getGameAction(code);
				switch(action){
					case Canvas.UP:
						if(this.outer.checkPause == false) {
							 // In the shop UP and DOWN move the cursor cyclically over 1..4;
							 // during play they set hold flags.
							 if(this.outer.sbmenu == 1)
							 {
								this.outer.sbmc--;
								if(this.outer.sbmc==0){this.outer.sbmc=4;}
							 }
							 else
							 {
								this.outer.upHeld = 1;  
							 }
						 }
						break;
					case Canvas.DOWN:     
    		         if(this.outer.checkPause == false){
    		         	if(this.outer.sbmenu == 1)
						 {
							this.outer.sbmc++;
							if(this.outer.sbmc==5){this.outer.sbmc=1;}
						 }
						 else
						 {
						  this.outer.downHeld = 1;  
						 }
    		        }
					break;  
					case Canvas.LEFT:
    		         if(this.outer.checkPause == false) {
    		         	this.outer.leftHeld = 1;  
						}
						break;
					case Canvas.RIGHT:     
    		         if(this.outer.checkPause == false){
    		         	this.outer.rightHeld = 1;  
    		        }
					break;
						case Canvas.FIRE:
						if(this.outer.checkPause == false) {
							if(this.outer.sbmenu == 4)
							{
								this.outer.sbmenu=1;
							}
							else if(this.outer.shutter==0)
							{
								this.outer.shutter = 1;
							}
						}
		         break;
				default:
    		         // The left soft key leaves to the in-game menu (stage 9) when inGame is 1, else to
    		         // the main menu. The right soft key toggles pause.
    		         if(code == FullCanvas.KEY_SOFTKEY1){
    		         if(this.outer.checkPause == false){
    		         	// gamePaint goes to 0 first so that scroll does not auto-pause while the
    		         	// intro canvas is shown.
    		         	this.outer.gamePaint=0;
    		         	if(this.outer.inGame==1){
		    		         	this.outer.stage=9;
		    		     }
		    		     else{
		    		        this.outer.stage=2;	
		    		     } 
    		         	this.outer.menuIndex=1;
    		           	this.outer.display.setCurrent(this.outer.intro);
    		         }
    		         }
					if(code == FullCanvas.KEY_SOFTKEY2){
    		         this.outer.checkPause = !this.outer.checkPause;
    		         this.repaint();
    		         }
    		     if(code == Canvas.KEY_NUM0){
    		        if(this.outer.checkPause == false){
    		         }
    		     }
    		 }
		}
		public void keyReleased(int code){  

        int action = this.getGameAction(code);  
        switch(action){   
                case Canvas.UP:  
                	if(this.outer.checkPause == false){
                 		this.outer.upHeld = 0;          
                    }                
                    break;
					case Canvas.DOWN:     
                 	if(this.outer.checkPause == false){    		                 		
    		            this.outer.downHeld = 0;                       		        	
    		        }
    		        break;			
                case Canvas.LEFT:  
                	if(this.outer.checkPause == false){
                 		this.outer.leftHeld = 0;          
                    }                
                    break;
					case Canvas.RIGHT:     
                 	if(this.outer.checkPause == false){    		                 		
    		            this.outer.rightHeld = 0;                       		        	
    		        }
    		        break;
					case Canvas.FIRE:
                 	if(this.outer.checkPause == false){  
                    }
    		        break;
    	        default:
    	        break;
                  }                
    	}
        
    /**
     * Called every tick at stage 10. Once the canvas is hidden after at least two painted frames,
     * the game pauses instead of repainting. gc wraps at 1000 and drives blinking on the intro
     * screens.
     */
    public void scroll(){
    if(this.outer.game.isShown()==false&&this.outer.gamePaint==2){
    this.outer.checkPause = true;
    }
        else{
        this.outer.gc=this.outer.gc+1;
        if(this.outer.gc >1000){this.outer.gc=0;}        
        this.repaint();        	
        }
    }
  
  

}
	static class ShowScore extends Form implements CommandListener{
	
	private String score[][];
	private String str;
	private Command       cmBack;
	private Alert altErr;
	int cnt;
	public static final int TOP = 10;
	/**
	 * score holds TOP+1 rows of name and score strings parsed from the server reply.
	 */
	public static final int ROW = 10;
	public static final int COL = 2;
	private final WTPaparazziEdition_N40 outer;
	//Construction of ShowScore class
	ShowScore(WTPaparazziEdition_N40 midlet){
	super("Hall of fame");
	this.outer = midlet;
	cmBack = new Command("Back", Command.BACK, 1);
	altErr = new Alert("Connection Error");
    altErr.setString("Couldn't retrieve data from the server.");       
    altErr.setType(AlertType.ERROR);
    altErr.setTimeout(3000);	
	this.setCommandListener(this);
	}

	/**
	 * cnt is set to 1 by the intro. The wait message is appended on the first tick, and the
	 * request runs when cnt reaches 10, nine ticks later, on the timer thread. formatScore resets
	 * cnt to 0 to stop further calls.
	 */
	public void scroll(){
		if(cnt==ShowScore.TOP)
		{
			getScore();	
		}
		if(cnt==1)
		{
			this.append("Please wait while retrieving online scores...");
		}
		if(cnt>0)
		{cnt++;}
	}
	
	// Function to get score's from web server
	public void getScore(){
		HttpConnection c = null;
		InputStream    is = null;
    	try{
    		score=null;
    		score = new String[TOP+1][COL];
    		str="";
    		
            c = (HttpConnection)Connector.open(outer.getAppProperty("Score-Server")+"/wapsite/ShowScore.asp?game=WTPaparazziEdition&series=40&top="+TOP);
            is = c.openInputStream();
            
            c.getType();
            int len = (int)c.getLength();
            int rc = c.getResponseCode();
            // With a known length, reads go on until the body is in or the stream ends; otherwise it
            // is read byte by byte until end of stream. Each byte becomes one char, so only
            // single-byte text reads back correctly.
            if (len > 0) 
            {
                int actual = 0;
                int bytesread = 0 ;
                byte[] buf       = new byte[len];
                while (actual < len && (bytesread = is.read(buf, actual, len - actual)) != -1)
                {
                    actual += bytesread;
                }
             
                for (int j = 0; j < buf.length; j++)
                {
                	str=str+(char)buf[j];
                }
            } 
            else
            {
                int ch;
                while ((ch = is.read()) != -1) {
                    str += (char) ch;
                }
            }
            formatScore();
    	}
    	catch(Exception e){
    		outer.stage=2;
    		outer.fire=0;
    		outer.display.setCurrent(altErr,outer.intro);
    		while(this.size()>0){
    			this.delete(this.size()-1);
    		}
    		e.printStackTrace();
    	}	
    	finally{
    		try{
    			if(is!=null){is.close();}
    			if(c!=null){c.close();}
    		}
    		catch(Exception e){}
    	}
    }

    /**
     * The wait message is removed, then the reply is split on "~~" into alternating name and score
     * fields. For example "A~~90~~B~~70" gives rows {A,90} and {B,70}. Rows with no name, or with
     * an empty name and no score, are skipped.
     */
    private void formatScore(){
    	try{
    		this.delete(0);
    		int i,j,k;
    		int flag=0;
    		int index=0;
    		j=0;k=0;
    		score[j][k] = "";
    		for(i=0;i<str.length();i++)
    		{
    			if(str.charAt(i)=='~' && str.charAt(i+1)=='~')
    			{
    				if(k==1)
    				{
    					j++;k=0;
    				}
    				else
    				{
    					k++;
    				}
    				score[j][k] = "";
    				i++;
    			}
    			else
    			{
    				score[j][k] += str.charAt(i);
    			}
    		}
	    	try{
		  	    while(this.size()>0)
		  	    {
					this.delete(this.size()-1);
		  	    }   		
		    	this.append("Top "+TOP+" scores\n");   	    		    	
		    	for(i=0;i<TOP;i++)
		    	{
		    		if(score[i][0] == null)
		    		{
		    			continue;
		    		}
					else if(score[i][0].length()==0 && score[i][1]==null)
					{
						continue;
					}
					this.append(""+(i+1)+". "+score[i][0]+" - "+score[i][1]+"\n");
		    	}
		  	}
		  	catch(Exception e){
		  		e.printStackTrace();
		  	}
		    this.addCommand(cmBack);
		    cnt=0;
		}		
    	catch(Exception e){}
    }
    /**
     * Back returns to the main menu and empties the form, so the next visit starts clean.
     */
    public void commandAction(Command c, Displayable d){
    	if(c == cmBack){
    		outer.stage = 2;
    		outer.fire = 0;
    		outer.display.setCurrent(outer.intro);
    		while(this.size()>0){
    			this.delete(this.size()-1);
    		}
    		this.removeCommand(cmBack);
    	}		
	}
	}
	//Entry of name along with marks
static class Entername extends Form
implements CommandListener
{
private Command       cmOK;
private Command       cmCancel;
private final WTPaparazziEdition_N40 outer;

 /**
  * Name entry form. It creates the shared outer.name field: at most 7 characters of any kind.
  */
 Entername(WTPaparazziEdition_N40 midlet)
//Construction of Entername class
 {
  super("Enter Your Name");
  this.outer = midlet;
  this.cmOK = new Command("OK", Command.SCREEN, 1);
  this.cmCancel   = new Command("Cancel"   , Command.CANCEL, 1);
  this.outer.name = new TextField("Your name:","",7,TextField.ANY);       
  this.addCommand(this.cmOK); 
  this.addCommand(this.cmCancel);
  this.append(this.outer.name);  
  this.setCommandListener(this);
 }
//Actions on pressing buttons OK and Cancel
 public void commandAction(Command c, Displayable d)
 {
  if (c == this.cmOK)
  {  
  	
  	// An empty name leaves the form open and saves nothing.
  	if(this.outer.name.getString().length()==0)
  	{   
    } 
    else
    {  		
  	  this.outer.name1=this.outer.name.getString();
      
  	  
  	  // The new score goes into the lowest slot before sorting. The previous sixth entry is
  	  // dropped, and a tie with an existing score sorts below it.
  	  this.outer.scores[5]=this.outer.score;
      this.outer.names[5]=this.outer.name1;     
      
      this.outer.Sorting();
     //setGame String as follows
	 //Allen@9500/Weaver*9300~Sachs^9100(Rickman)8000!Enrico#7500%Fern&7000 

      this.outer.store=(""+this.outer.names[0]+"@"+this.outer.scores[0]+"/"+this.outer.names[1]+"*"+this.outer.scores[1]
	                      +"~"+this.outer.names[2]+"^"+this.outer.scores[2]+"("+this.outer.names[3]+")"+this.outer.scores[3]
	                      +"!"+this.outer.names[4]+"#"+this.outer.scores[4]+"%"+this.outer.names[5]+"&"+this.outer.scores[5]);          
     
      SaveGame.saveGame(this.outer.store);
      System.out.println("store "+this.outer.store);
     
      // gameend 1 makes the main menu offer Play again instead of resuming.
      this.outer.gamePaint=0;
      this.outer.fire = 0;   
      this.outer.gameend = 1;           
      if(this.outer.yes == true)
      {
        this.outer.subPts = new SubmitPoints(this.outer);                
        this.outer.subPts.setData(this.outer.score,this.outer.name1);                  
      	this.outer.stage = 15;                  
      	this.outer.display.setCurrent(this.outer.subPts);
      } 
	  else
	  {
    	this.outer.stage = 2;  
        this.outer.display.setCurrent(this.outer.intro);
      }
    }
  }
  else if(c == this.cmCancel)
  {
    this.outer.stage = 2;  
    this.outer.display.setCurrent(this.outer.intro);
  }
 }


}
	static class SubmitPoints extends Form implements CommandListener{
	private Command  cmCancel, cmOK, cmTry;
	private TextField txtName;
	private String strName;
	private int points;
	private int checkSub;
	public int cnt;
	private final WTPaparazziEdition_N40 outer;
	SubmitPoints(WTPaparazziEdition_N40 midlet){
		super("Submit Points");
		this.outer = midlet;
		cmOK = new Command("OK",Command.SCREEN,1);
		cmTry = new Command("Try Again",Command.SCREEN,1);
		cmCancel = new Command("Cancel",Command.CANCEL,1);
		this.addCommand(cmCancel);
		this.setCommandListener(this);
	}
	
	/**
	 * OK or Try Again sets cnt to 1. Here cnt is incremented before the test, so the request runs
	 * on the ninth tick. After a failure cnt keeps climbing past 10, so no retry happens until Try
	 * Again resets it.
	 */
	public void scroll(){
		if(cnt>0)
		{
			cnt++;
		}
		if(cnt==10)
		{
			subPoints();
		}		
	}
	
	// Percent-encodes a query parameter value as UTF-8
	private static String encodeParam(String value) throws UnsupportedEncodingException {
		// Letters, digits, '_', '-' and '.' pass through; every other UTF-8 byte becomes %XX.
		// Example: "ü" is the two bytes C3 BC and becomes "%C3%BC".
		byte[] bytes = value.getBytes("UTF-8");
		StringBuffer out = new StringBuffer();
		String hex = "0123456789ABCDEF";
		for(int i=0;i<bytes.length;i++){
			int b = bytes[i] & 0xFF;
			if((b>='a'&&b<='z')||(b>='A'&&b<='Z')||(b>='0'&&b<='9')||b=='_'||b=='-'||b=='.'){
				out.append((char)b);
			}
			else{
				out.append('%').append(hex.charAt(b>>4)).append(hex.charAt(b&0x0F));
			}
		}
		return out.toString();
	}
	
	public void subPoints(){
		HttpConnection c = null;
	    try{
       		// Spaces in the name are first turned into '_'. Asking for the response code is what
       		// sends the request, and any status that returns counts as success here.
       		c = (HttpConnection)Connector.open(outer.getAppProperty("Score-Server")+"/wapsite/SubmitScore.asp?game=WTPaparazziEdition&name="+encodeParam(strName.replace(' ', '_'))+"&score="+points+"&series=40");
       		int rc = c.getResponseCode();
       		while(this.size()>0){
    			this.delete(this.size()-1);
    		}
    		
		// Removing a command the form does not hold has no effect, so both buttons can be removed
		// without checking.
		this.removeCommand(cmOK);
    	this.removeCommand(cmTry);                        		
   		outer.stage=2;           		
   		outer.display.setCurrent(outer.intro);
       	}
       	catch(Exception e)
       	{                        		                        		
    		e.printStackTrace();
    		this.removeCommand(cmOK); 
    		this.addCommand(cmTry);
	    	// After a failure the form holds only "Connection Failed", and Try Again keeps that
	    	// first item while appending the wait message.
	    	while(this.size()>=1)
	    	{
	    	  this.delete(this.size()-1);
	    	}           		
	    	checkSub=0;           		
	    	this.append("Connection Failed\n");          		
		}
		finally{
			try{
				if(c!=null){c.close();}
			}
			catch(Exception e){}
		}
	}
	//Actions on pressing buttons OK and TryAgain
	public void commandAction(Command c, Displayable d){
	    if(c==cmCancel)
	    {	   
        	while(this.size()>0){
    	    	this.delete(this.size()-1);
    		}
    		this.removeCommand(cmOK);
    		this.removeCommand(cmTry);
    		outer.stage=2;
    		outer.display.setCurrent(outer.intro);
    		checkSub = 0;
    	}        
	    else if(c==cmOK){
		       // checkSub counts presses, so only the first press starts a submission; a failure
		       // resets it to 0.
		       checkSub++;
		       if(checkSub==1)
	    	   {
		    	  cnt=1;
    	          this.append("Submitting your score please wait...");
	    	   }	   
	    }
	    else if(c==cmTry)
	    {                                                            
	        checkSub++;  
	        if(checkSub==1)                              
	    	{
	    		cnt=1;
	    		while(this.size()>1){
    			    this.delete(this.size()-1);
		     	}
    		    this.append("Submitting your score please wait...");
    		    return;
    		} 	    
       	}
	}
	public void setData(int points,String strName){
    
    this.points = points;
    cnt=0;
    
    checkSub=0;
    this.strName=new String(strName);
    
    // strName is stored as its own String copy, and the form starts with the name and score
    // followed by an OK button.
    this.append("Name "+strName+"\n"+"Score "+points+"\n");
        
    this.addCommand(cmOK);
	}
	
	public int getData(){
    return points;
	}
	}
static class FieldMover
extends TimerTask {
	private final WTPaparazziEdition_N40 outer;

 FieldMover(WTPaparazziEdition_N40 midlet) {
  this.outer = midlet;
 }

 /**
  * Runs on the timer thread every 90 ms. Stages 10, 15 and 16 belong to the game, the submission
  * form and the online scores. Every other stage goes to the intro canvas, including the game-over
  * and loading screens.
  */
 public void run() {
  if(this.outer.stage==10) {
   this.outer.game.scroll();
  }
  else if(this.outer.stage==15)
  {
    this.outer.subPts.scroll();
  }
  else if(this.outer.stage==16)
  {
    this.outer.shwScr.scroll();
  }
  else
  {
    this.outer.intro.scroll1();
  }
 }
}
	  

public static class Intro extends FullCanvas {
  
  private final WTPaparazziEdition_N40 outer;
  
  public  Intro(WTPaparazziEdition_N40 midlet) {
    this.outer = midlet;
  }
  
  /**
   * Draws the screen selected by stage. Stages 0, 13 and 10 also change state as they paint: 0
   * finishes setup, 13 rebuilds the game on each frame, and 10 switches the display to the game
   * canvas.
   */
  public void paint(Graphics g) {
	DirectUtils.getDirectGraphics(g);
	switch(this.outer.stage){
    case 0:
    g.setColor(255, 0 , 0);
    g.fillRect(0, 0 , this.outer.w,this.outer.h);
    this.outer.count++; 
    this.outer.fire=0;              
    g.setColor(0xFFFFFF);
    g.setFont(Font.getFont(Font.FACE_SYSTEM,Font.STYLE_BOLD,Font.SIZE_SMALL));
	g.drawString("Brought to you by",this.outer.w/2,30,Graphics.HCENTER|Graphics.TOP);
	g.drawString("Playzone",this.outer.w/2,45,Graphics.HCENTER|Graphics.TOP);
    g.setColor(0, 0, 0);        
    g.fillRect(12,118,this.outer.count*5,5);
    g.setColor(255,180, 0); 
    g.drawRect(12,118,105,5);    
    // The splash ends after 21 frames. Texts, sounds and game state are initialised only here, and
    // the intro tune starts.
    if (this.outer.count>20)
    { 
    this.outer.initpara();   
    this.outer.inittext();
    this.outer.intsnd();
    this.outer.playsnd(0,100);
    this.outer.stage = 1;
    this.outer.count = 0;
    this.outer.introStep = 0;  
    } 
    break;
	
    case 1:  
    this.outer.introcnt++;
    g.setColor(0, 0, 0); 
    g.fillRect(0,0,this.outer.w,this.outer.h); 
    g.setColor(0xFFFFFF);
    g.drawImage(this.outer.introi,0,0,Graphics.TOP|Graphics.LEFT);                          
    // introStep 5 is what lets scroll1 act on FIRE, so no key press is acted on before this title
    // screen has been drawn.
    this.outer.introStep = 5;
    g.setColor(0, 0, 0xff);
    if(this.outer.gc%3!=0)
    g.drawImage(this.outer.arrowd, 7, this.outer.h-10, Graphics.TOP|Graphics.LEFT);
    break;
	
    case 2:
    // Stops the intro tune on every main-menu frame.
    this.outer.snd[0].stop();
    g.setColor(250, 0, 0);
    g.fillRect(0, 0 , this.outer.w,this.outer.h);
    g.setColor(0xFFFFFF);
    g.drawImage(this.outer.introi, 0, 0 ,Graphics.TOP|Graphics.LEFT);    
    if(this.outer.gc%3!=0){
    g.drawImage(this.outer.arrowl,this.outer.w/2-41,this.outer.h-11,Graphics.TOP|Graphics.LEFT);
    g.drawImage(this.outer.arrowr,this.outer.w/2+41,this.outer.h-11,Graphics.TOP|Graphics.RIGHT);
    }
    Menu.drawHmenu(g,this.outer.menu,this.outer.w/2,this.outer.h-12,this.outer.menuIndex);	
    break;
    
    case 3:
    g.setColor(38,45,111);
    g.fillRect(0,0,this.outer.w,this.outer.h);
    g.setColor(255,255,255);
    g.setFont(Font.getFont(Font.FACE_SYSTEM,Font.STYLE_BOLD,Font.SIZE_MEDIUM));
    g.drawString("Game2play",this.outer.w/2,this.outer.start,Graphics.HCENTER|Graphics.TOP);
    g.setFont(Font.getFont(Font.FACE_SYSTEM,Font.STYLE_BOLD,Font.SIZE_SMALL));                                         
	this.outer.nkpr = Menu.drawtext(g,this.outer.Game2play,this.outer.texts[0],this.outer.w,this.outer.h,this.outer.start,this.outer.endp,this.outer.fs,this.outer.x1,this.outer.y1,this.outer.tdif,this.outer.lpp);
    g.setClip(0, 0,this.outer.w,this.outer.h);
	// Menu.drawtext returns nkpr: the up arrow is hidden when it is 2, the down arrow when it is
	// 8, and both when it is 1. The key handlers block paging with the same values.
	if (this.outer.nkpr!=1){
	if (this.outer.nkpr!=2){this.outer.drawArrow(g,this.outer.w/2,this.outer.start+this.outer.fs+2, 6, 90);}
    if (this.outer.nkpr!=8){this.outer.drawArrow(g,this.outer.w/2,this.outer.init+this.outer.endp+3,6,270);}
	}                    
	break;
	
    case 4:
    g.setColor(38,45,111);
    g.fillRect(0,0,this.outer.w,this.outer.h);
    g.setColor(255,255,255);
    g.setFont(Font.getFont(Font.FACE_SYSTEM,Font.STYLE_BOLD,Font.SIZE_MEDIUM));
    g.drawString("How2play",this.outer.w/2,this.outer.start,Graphics.HCENTER|Graphics.TOP);
    g.setFont(Font.getFont(Font.FACE_SYSTEM,Font.STYLE_BOLD,Font.SIZE_SMALL));  
	this.outer.nkpr = Menu.drawtext(g,this.outer.How2play,this.outer.texts[1],this.outer.w,this.outer.h,this.outer.start,this.outer.endp,this.outer.fs,this.outer.x1,this.outer.y1,this.outer.tdif,this.outer.lpp);
	g.setClip(0, 0,this.outer.w,this.outer.h);
	if (this.outer.nkpr!=1){
	if (this.outer.nkpr!=2){this.outer.drawArrow(g,this.outer.w/2,this.outer.start+this.outer.fs+2, 6, 90);}
    if (this.outer.nkpr!=8){this.outer.drawArrow(g,this.outer.w/2,this.outer.init+this.outer.endp+3,6,270);}
	} 
    break;
    
    case 5: 
    g.setColor(38,45,111);
    g.fillRect(0,0,this.outer.w,this.outer.h);
    g.setColor(255,255,255);
    g.setColor(255,255,255);
	g.drawString("TOP SCORE",this.outer.w/2,12,Graphics.HCENTER|Graphics.TOP);		                              	
	g.setFont(Font.getFont(Font.FACE_SYSTEM,Font.STYLE_BOLD,Font.SIZE_SMALL));                
	g.drawString("©Playzone",this.outer.w/2,(this.outer.h-12) ,Graphics.HCENTER | Graphics.TOP);                    	
	g.setFont(Font.getFont(Font.FACE_SYSTEM,Font.STYLE_BOLD,Font.SIZE_SMALL));
    g.drawString("Name",12,36,Graphics.TOP | Graphics.LEFT);                      	                
    g.drawString("Earnings",70,36,Graphics.TOP | Graphics.LEFT);                      	                  	
                	
    // Only slots 0 to 4 are listed; slot 5 is the scratch slot for a new score.
    for(int i=0;i<this.outer.scores.length-1;i++){
       g.drawString(""+this.outer.names[i],12,(i*10)+50,Graphics.TOP | 		Graphics.LEFT);
	   g.drawString(""+this.outer.scores[i],80,(i*10)+50,Graphics.TOP | 		Graphics.LEFT);                      	                       
    }                    	
    break;
	
    case 6:
    g.setColor(38,45,111);
    g.fillRect(0,0,this.outer.w,this.outer.h);
    g.setColor(255,255,255);
    g.setFont(Font.getFont(Font.FACE_SYSTEM,Font.STYLE_BOLD,Font.SIZE_MEDIUM));
    g.drawString("Hall Of Fame",this.outer.w/2,this.outer.start,Graphics.HCENTER|Graphics.TOP);
    g.setFont(Font.getFont(Font.FACE_SYSTEM,Font.STYLE_BOLD,Font.SIZE_SMALL));    
    this.outer.nkpr = Menu.drawtext(g,this.outer.HallOfFame,this.outer.texts[4],this.outer.w,this.outer.h,this.outer.start,this.outer.endp,this.outer.fs,this.outer.x1,this.outer.y1,this.outer.tdif,this.outer.lpp);                                     
    g.setClip(0, 0,this.outer.w,this.outer.h);
	if (this.outer.nkpr!=1){
	if (this.outer.nkpr!=2){this.outer.drawArrow(g,this.outer.w/2,this.outer.start+this.outer.fs+2, 6, 90);}
    if (this.outer.nkpr!=8){this.outer.drawArrow(g,this.outer.w/2,this.outer.init+this.outer.endp+3,6,270);}
	}
	g.setFont(Font.getFont(Font.FACE_SYSTEM,Font.STYLE_BOLD,Font.SIZE_SMALL));
    g.drawString("Back",this.getWidth()-2,(this.getHeight()-12) ,Graphics.RIGHT | Graphics.TOP);
    g.drawString("Continue",2,this.getHeight()-12,Graphics.LEFT | Graphics.TOP);
	break;
	
	case 7:
    g.setColor(38,45,111);
    g.fillRect(0,0,this.outer.w,this.outer.h);
    g.setColor(255,255,255);
    g.setFont(Font.getFont(Font.FACE_SYSTEM,Font.STYLE_BOLD,Font.SIZE_MEDIUM));
    g.drawString("About",this.outer.w/2,this.outer.start,Graphics.HCENTER|Graphics.TOP);
    g.setFont(Font.getFont(Font.FACE_SYSTEM,Font.STYLE_BOLD,Font.SIZE_SMALL));                                      
    this.outer.nkpr = Menu.drawtext(g,this.outer.about,this.outer.texts[5],this.outer.w,this.outer.h,this.outer.start,this.outer.endp,this.outer.fs,this.outer.x1,this.outer.y1,this.outer.tdif,this.outer.lpp);
    g.setClip(0, 0,this.outer.w,this.outer.h);
	if (this.outer.nkpr!=1){
	if (this.outer.nkpr!=2){this.outer.drawArrow(g,this.outer.w/2,this.outer.start+this.outer.fs+2, 6, 90);}
    if (this.outer.nkpr!=8){this.outer.drawArrow(g,this.outer.w/2,this.outer.init+this.outer.endp+3,6,270);}
	}
    break;
	
    case 8:
    this.outer.destroyApp(false);
    this.outer.notifyDestroyed();
	break;
	
    case 9:
    g.setColor(38,45,111);
    g.fillRect(0,0,this.outer.w,this.outer.h);
    g.setColor(255,255,255);
    Menu.drawMenu(g,this.outer.Exmenu,this.outer.w/2,50,this.outer.menuIndex,this.outer.fs);
    break;
	
    case 10:
    this.outer.gamePaint=0;
    if(this.outer.gameend==1){this.outer.gameend=0;}
    this.outer.display.setCurrent(this.outer.game);
    break;
                        	    
    case 11:  
    if(this.outer.highscorecheck) 
    {
    this.outer.highscorecheck = false;
	}
	g.setFont(Font.getFont(Font.FACE_SYSTEM,Font.STYLE_BOLD,Font.SIZE_SMALL));
	// The intro and background images are dropped before the game-over image loads; scroll1
	// reloads both when leaving stage 11.
	if(this.outer.over == null) {
  	try{
        this.outer.introi = null;
        this.outer.bg = null;
     this.outer.over = Image.createImage("/GAMEOVER.png");
    } catch(Exception e) {}
    } 
    g.drawImage(this.outer.over,0,0,Graphics.TOP|Graphics.LEFT);
    if(this.outer.level==11)
    {
     g.setColor(0,0,0);
	 g.drawString("Tournament matches over",this.outer.w/2+1,7,Graphics.HCENTER | Graphics.TOP);
	
	 g.setColor(255,255,0);
	 g.drawString("Tournament matches over",this.outer.w/2,6,Graphics.HCENTER | Graphics.TOP);	
	}
	g.setColor(255,255,255);
	
              	 g.setColor(38,45,111);
              	 g.fillRect(0,this.outer.h-40,this.outer.w,40);
              	 g.setColor(255,255,255);
              	 g.setFont(Font.getFont(Font.FACE_SYSTEM,Font.STYLE_BOLD,Font.SIZE_MEDIUM));
                 g.drawString("GAME OVER",this.outer.w/2,this.outer.h-35,Graphics.HCENTER | Graphics.TOP);
                 g.setFont(Font.getFont(Font.FACE_SYSTEM,Font.STYLE_BOLD,Font.SIZE_SMALL));
                 g.drawString("Total earnings: $"+this.outer.score,this.outer.w/2,this.outer.h-20,Graphics.HCENTER | Graphics.TOP); 
              	 this.outer.count = 0;
    break;
	
    case 13: 
    g.setColor(38,45,111);
    g.fillRect(0,0,this.outer.w,this.outer.h);
    g.setColor(255,255,255);
    g.setFont(Font.getFont(Font.FACE_SYSTEM,Font.STYLE_BOLD,Font.SIZE_SMALL));
    this.outer.level = 1;
    // FIRE is cleared for the first 20 frames so that an earlier press cannot skip loading, and
    // set once count passes 20 so that scroll1 starts play. initpara runs on every one of these
    // frames.
    if(this.outer.count<20){this.outer.fire=0;}
    this.outer.count++;this.outer.initpara();
	g.drawString("Match "+this.outer.level,this.outer.w/2,50,Graphics.HCENTER | Graphics.TOP);
	g.setFont(Font.getFont(Font.FACE_SYSTEM,Font.STYLE_BOLD,Font.SIZE_SMALL));
	g.drawString("LOADING",this.outer.w/2,105,Graphics.HCENTER | Graphics.TOP);	
    if(this.outer.count>20){
   	this.outer.fire=1;                        	             	
    }
    g.setColor(255,255,0);
	g.fillRect(12,118,this.outer.count*5,5);
	g.setColor(255,255,255);
	g.drawRect(12,118,105,5);            	
    break;
   
   case 14:
   g.setColor(38,45,111);
   g.fillRect(0,0,this.outer.w,this.outer.h);
   g.setColor(255,255,255);
   g.setFont(Font.getFont(Font.FACE_SYSTEM,Font.STYLE_PLAIN,Font.SIZE_SMALL));
   g.setColor(255,255,255);
   g.drawString("Wanna compete with ",this.outer.w/2,5,Graphics.HCENTER | Graphics.TOP);
   g.drawString("other gamers?? Submit ",this.outer.w/2,17,Graphics.HCENTER | Graphics.TOP);
   g.drawString("your score now...",this.outer.w/2,29,Graphics.HCENTER | Graphics.TOP);
   g.drawString("Note : This function",this.outer.w/2,53,Graphics.HCENTER | Graphics.TOP);
   g.drawString("is available  only with",this.outer.w/2,65,Graphics.HCENTER | Graphics.TOP);
   g.drawString("compatible handsets &",this.outer.w/2,77,Graphics.HCENTER | Graphics.TOP);
   g.drawString("operator networks.",this.outer.w/2,89,Graphics.HCENTER | Graphics.TOP); 
   // Yes is answered by the left soft key or key 1, and No by the right soft key or key 3.
   g.drawString("Yes",5,this.outer.h-10,Graphics.LEFT | Graphics.TOP);                                    
   g.drawString("No",this.outer.w-15,this.outer.h-10,Graphics.LEFT | Graphics.TOP); 
   break; 
   
   case 17:
   g.setColor(38,45,111);
   g.fillRect(0,0,this.outer.w,this.outer.h);
   g.setColor(255,255,255);
   g.drawString("More Games",this.outer.w/2,this.outer.start,Graphics.HCENTER|Graphics.TOP);
   g.setFont(Font.getFont(Font.FACE_SYSTEM,Font.STYLE_BOLD,Font.SIZE_SMALL));  
   this.outer.nkpr = Menu.drawtext(g,this.outer.MoreGames,this.outer.texts[2],this.outer.w,this.outer.h,this.outer.start,this.outer.endp,this.outer.fs,this.outer.x1,this.outer.y1,this.outer.tdif,this.outer.lpp);
   g.setClip(0, 0,this.outer.w,this.outer.h);
   if (this.outer.nkpr!=1){
   if (this.outer.nkpr!=2){this.outer.drawArrow(g,this.outer.w/2,this.outer.start+this.outer.fs+2, 6, 90);}
   if (this.outer.nkpr!=8){this.outer.drawArrow(g,this.outer.w/2,this.outer.init+this.outer.endp+3,6,270);}
   }                    
   break;
  }}
  /**
   * Runs every tick outside stages 10, 15 and 16. It acts on a stage only when fire is 1 and
   * introStep is 5, then clears fire so that one press makes one move. It refreshes the menu
   * labels and repaints on every call.
   */
  public void scroll1()
  {                                                                                  
  this.outer.gc=this.outer.gc+1;
  if(this.outer.gc >1000)
   {this.outer.gc=0;}
  if((this.outer.fire==1)&&(this.outer.introStep==5))
   {
    switch(this.outer.stage)
     {
      case 1 : 
		this.outer.stage=2;
		this.outer.fire=0;
		this.outer.rx=-40; this.outer.ry=40; this.outer.rw=80; this.outer.rh=20;
		break;
      case 2: 
        this.outer.kpr=false;
		this.outer.tdif=0; this.outer.nkpr=0;Menu.inittext();	
        switch(this.outer.menuIndex)

        {
         case 1:
		       // The first entry resumes a game still in progress and otherwise goes through the
		       // stage 13 loading screen to start a new one.
		       if ((this.outer.gameend!=1)&&(this.outer.inGame==1))
               { this.outer.stage=10;this.outer.fire=0;this.outer.menuIndex=1;}
               else
               { 
                 this.outer.stage = 13;this.outer.fire=0;this.outer.menuIndex=1;                                       
               }

		       this.outer.y1=this.outer.init;
			   this.outer.inc=1;
			   this.outer.cntri=1;
			   this.outer.cntrj=1;	
               break;
               
         case 2:
		       this.outer.stage=3;this.outer.fire=0; this.outer.y1=this.outer.init;
			   this.outer.inc=1; this.outer.cntri=1;this.outer.cntrj=1;
               break;  
               
         case 3:
		       this.outer.stage=4;this.outer.fire=0; this.outer.y1=this.outer.init;
			   this.outer.inc=1; this.outer.cntri=1;this.outer.cntrj=1; 
			   break;                                     
         
         case 4:
              // The sound toggle leaves the stage at 2; fire is cleared so that the press toggles
              // only once.
              if(this.outer.sound==0)
               { this.outer.sound=1;this.outer.fire=0;}
              else if(this.outer.sound==1)
               {this.outer.sound=0;this.outer.fire=0;}
              break;
         
         case 5: 
               this.outer.stage=5;
			   this.outer.fire=0; this.outer.y1=this.outer.init;
			   this.outer.inc=1; this.outer.cntri=1;this.outer.cntrj=1;
			   break;
               
         case 6:
		       this.outer.stage=6;this.outer.fire=0; this.outer.y1=this.outer.init;
			   this.outer.inc=1; this.outer.cntri=1;this.outer.cntrj=1;
               break;            
         
         case 7: 
		       this.outer.stage=17;this.outer.fire=0; this.outer.y1=this.outer.init;
			   this.outer.inc=1; this.outer.cntri=1;this.outer.cntrj=1;
               break;

 		 case 8: 
		       this.outer.stage=7;this.outer.fire=0;this.outer.y1=this.outer.init;
			   this.outer.inc=1; this.outer.cntri=1;this.outer.cntrj=1;
			   break;
		   
         case 9: 
               this.outer.stage=8;
               this.outer.destroyApp(false);
               this.outer.notifyDestroyed();
              		break;

	 		  }break;                                         
              
      case 9:
         switch(this.outer.menuIndex)
          {               
           case 1:    
                  	this.outer.stage=10;this.outer.fire=0;this.outer.menuIndex=1; 
                  	this.outer.inGame=1;this.outer.gameend=0;break;
           
           case 2:                    
                  	// New game marks the current one finished so that stage 13 rebuilds it; Main
                  	// menu keeps it resumable.
                  	this.outer.stage=13;this.outer.fire=0;this.outer.inGame=0;this.outer.gameend=1; 
                  	break;
           
           case 3:                    
                  	this.outer.stage=2;this.outer.fire=0;this.outer.menuIndex=1; this.outer.inGame=1;
                    this.outer.gameend=0;break;                                                     
          } 
           		break;                                                   
      
      // From game over, FIRE opens the submit prompt, reloading the intro and background images
      // released at stage 11.
      case 11:
      this.outer.stage=14;this.outer.fire=0;this.outer.y1=this.outer.init;
	  this.outer.inc=1; this.outer.cntri=1;this.outer.cntrj=1;
	  try
	  {
		this.outer.over = null;
	    this.outer.introi = null;
        this.outer.bg = null;
	    this.outer.introi = Image.createImage("/intro.png"); 
        this.outer.bg = Image.createImage("/bg.png");}
      catch(Exception e){}  
	  break;
      
      case 13:            	   
               	   if(this.outer.count>=20){
               	   this.outer.stage=10; this.outer.fire=0;this.outer.menuIndex=1;
               	   this.outer.count=0;}
              		break;
      
      // FIRE on the text pages, the top-score table or the submit prompt returns to the main menu;
      // at stage 14 this skips both name entry and submission.
      default: 
	           this.outer.stage=2; this.outer.fire=0; this.outer.y1=this.outer.init;
		       this.outer.inc=1; this.outer.cntri=1;this.outer.cntrj=1;
			   break;
	  	 
	  }
  	}

	if(this.outer.sound==0)
      {
	  	this.outer.menu[3] ="Sound (on)";
   	  }
   	else
      {
    	this.outer.menu[3]="Sound (off)";  		
   	  }
   	if(this.outer.gameend==1)
       { 
      	this.outer.menu[0]="Play again";
      	
       }
    else if(this.outer.inGame==1)
       { 
       	this.outer.menu[0]= "Continue2play";
       	
       }
    else
       {
    	this.outer.menu[0]= "Start2play";    	
       }
	this.repaint();
  }
  
public void keyPressed(int code)
   {      
    
    int action = this.getGameAction(code);
    switch(action)
     {
      case Canvas.UP:  
	
        if(((this.outer.stage>2&&this.outer.stage<8&&this.outer.nkpr!=1)||(this.outer.stage==17&&this.outer.nkpr!=1))&&this.outer.nkpr!=2)
         {           	           	
           this.outer.movetext(2,-this.outer.lpp);
                      
         }        
        // UP and DOWN move the main menu only when Menu.prc exceeds 12; LEFT and RIGHT move it at
        // once and zero Menu.prc.
        if(this.outer.stage==2&&Menu.prc>12){
    	  Menu.prc=0;                      
          this.outer.idr   = 0;
          this.outer.menuIndex--;
          if(this.outer.menuIndex<=0)
           {this.outer.menuIndex=(byte)this.outer.menu.length;}
        }
        // The in-game menu wraps over its 3 entries.
        if(this.outer.stage==9){
          this.outer.menuIndex--;
          if(this.outer.menuIndex<=0)
           {this.outer.menuIndex=(byte)this.outer.Exmenu.length;}
        }
	  
	   
        break;
        
      case Canvas.LEFT:  
        Menu.prc=0;
        if(this.outer.stage==2){
         this.outer.menuIndex--;
		 if(this.outer.menuIndex<=0){this.outer.menuIndex=(byte)this.outer.menu.length;}
		} 	
	  	if(this.outer.stage==12){
	      this.outer.arrshift(this.outer.crtseq,1,1);
	     	 } 
        break;
        
      case Canvas.RIGHT:   
	    Menu.prc=0; 
	    if(this.outer.stage==2){ 
	      this.outer.menuIndex++;
         if(this.outer.menuIndex>this.outer.menu.length)
	        {this.outer.menuIndex=1;}
	    }
	    if(this.outer.stage==12){
	      this.outer.arrshift(this.outer.crtseq,1,0);
	    } 
        break;
                
      case Canvas.DOWN:   
                            
		  if(((this.outer.stage>2&&this.outer.stage<8&&this.outer.nkpr!=1)||(this.outer.stage==17&&this.outer.nkpr!=1))&&this.outer.nkpr!=8)
		    {               
              this.outer.movetext(2,this.outer.lpp); 
			  
			}
          
          if(this.outer.stage==2&&Menu.prc>12){
	        Menu.prc=0;
        	this.outer.idr=1;
            
        	this.outer.menuIndex++;
        if(this.outer.menuIndex>this.outer.menu.length)
       	 {this.outer.menuIndex=1;}	 
	     }   
	   
        if(this.outer.stage==9){
          this.outer.menuIndex++;
          if(this.outer.menuIndex>this.outer.Exmenu.length){this.outer.menuIndex=1;}
        }
	
        break;
                
      case Canvas.FIRE:  
	 // FIRE only raises the flag; scroll1 performs the action on the next tick.
	 if(this.outer.fire==0)
	  {  
         this.outer.fire=1;
	  } 
        break;
      
     default:
	   // The left soft key acts as Yes or Continue. From Hall of Fame it opens a fresh online
	   // score form (stage 16). On the submit prompt it opens name entry with submission chosen.
	   // Elsewhere it counts as FIRE.
	   if(code==FullCanvas.KEY_SOFTKEY1)
       {
       	 if(this.outer.stage==6)
       	 {
       	 	this.outer.shwScr = new ShowScore(this.outer);
    	    this.outer.shwScr.cnt=1;
    	 	this.outer.display.setCurrent(this.outer.shwScr);        	 
    		this.outer.stage=16;
       	 }
	     if(this.outer.stage==14)
 	     {
           	this.outer.nameForm=new Entername(this.outer);
		    this.outer.display.setCurrent(this.outer.nameForm);   
 		    this.outer.yes=true;	    
		 }
         else if(this.outer.fire==0)
	     {
	        this.outer.fire=1;
	     }
	   break;
       }
       else if(code==FullCanvas.KEY_SOFTKEY2)
       {
       	if(this.outer.stage == 6){
       		this.outer.stage=2;
      		this.outer.fire=0;
      	}
       	 if(this.outer.stage==14)
	     {
           // For No, the name form opens only if the score beats at least one of the top five, so
           // a score equal to all five does not qualify. The Yes path opens it without that check.
           this.outer.yes=false;
		   
		   this.outer.scores[5]=this.outer.score;
   					        
		   if(this.outer.score<=this.outer.scores[0]&&this.outer.score<=this.outer.scores[1]&& this.outer.score<=this.outer.scores[2]&&this.outer.score<=this.outer.scores[3]&&this.outer.score<=this.outer.scores[4])
   		   {           		
           		this.outer.stage = 2;
              	this.outer.display.setCurrent(this.outer.intro);                                                                                               
           }
           else
           {	
          	    this.outer.nameForm=new Entername(this.outer);
		        this.outer.display.setCurrent(this.outer.nameForm);
		   }
		 }
       	 
       }
       else if(code==Canvas.KEY_NUM0)
     {
         // Key 0 toggles kpr, and keys 1 and 3 repeat the left and right soft keys.
         if(this.outer.kpr) {this.outer.kpr=false;}
         else{this.outer.kpr=true;}                                               
     }
       else if(code==Canvas.KEY_NUM1)
       {
       	 if(this.outer.stage==6)
       	 {
       	 	this.outer.shwScr = new ShowScore(this.outer);
    	    this.outer.shwScr.cnt=1;
    	 	this.outer.display.setCurrent(this.outer.shwScr);        	 
    		this.outer.stage=16;
       	 }
	     if(this.outer.stage==14)
 	     {
           	this.outer.nameForm=new Entername(this.outer);
		    this.outer.display.setCurrent(this.outer.nameForm);   
 		    this.outer.yes=true;	    
		 }
         else if(this.outer.fire==0)
	     {
	        this.outer.fire=1;
	     }
	   break;
       }
       else if(code==Canvas.KEY_NUM3)
       {
       	if(this.outer.stage == 6){
       		this.outer.stage=2;
      		this.outer.fire=0;
      	}
       	 if(this.outer.stage==14)
	     {
           this.outer.yes=false;
		   
		   this.outer.scores[5]=this.outer.score;
   					        
		   if(this.outer.score<=this.outer.scores[0]&&this.outer.score<=this.outer.scores[1]&& this.outer.score<=this.outer.scores[2]&&this.outer.score<=this.outer.scores[3]&&this.outer.score<=this.outer.scores[4])
   		   {           		
           		this.outer.stage = 2;
              	this.outer.display.setCurrent(this.outer.intro);                                                                                               
           }
           else
           {	
          	    this.outer.nameForm=new Entername(this.outer);
		        this.outer.display.setCurrent(this.outer.nameForm);
		   }
		 }
       }
    }
   }
   /**
    * Every branch is empty, so key releases have no effect on the intro screens.
    */
   public void keyReleased(int code)
   {
    
    int action = this.getGameAction(code);  
    switch(action)
     {   
      case Canvas.UP:                
   		if(this.outer.checkPause == false){
             		
    	}                
                    break;
        case Canvas.DOWN:     
                 	if(this.outer.checkPause == false){    		                 		

    		}                        		        	
    		        break;
		case Canvas.LEFT:  
                	if(this.outer.checkPause == false){
    		}                
                    break;
        case Canvas.RIGHT:     
                 	if(this.outer.checkPause == false){    		                 		

    		}                        		        	
    		        break;		
    	case Canvas.FIRE:     
                 	if(this.outer.checkPause == false){    		                 		

    		}                        		        	
    		        break;		        	
        default:
    		       
        break;				
    }
  	
   }

  }
 
  
}
