import java.applet.Applet;
import java.awt.BorderLayout;
import java.awt.Button;
import java.awt.Color;
import java.awt.Event;
import java.awt.Graphics;
import java.awt.GridLayout;
import java.awt.Label;
import java.awt.Panel;

public class Client extends Applet implements Runnable {
	 Label Status;	         // A place to send informive text.
	 DrawCanvas c;
         Thread thread;
	 boolean auto;
	 boolean slideShow = false;

	public void init(){
		setLayout(new BorderLayout());
		setBackground(Color.gray);
		setForeground(Color.black);

		// control buttons and ...
		Panel p = new Panel();
		p.setLayout(new GridLayout(10,0));
		p.add(new Button("Update"));
		p.add(new Button("Previous"));
		p.add(new Button("Next"));
		p.add(new Button("Auto Show"));
		add("West", p);

		// status line
		Status = new Label("Status Line");
		add("South", Status);

		// where the graphics goes
		c = new DrawCanvas(this);
		c.setBackground(Color.blue);

		add("Center", c);

		// are we doing auto-show?
		if("yes".equals(getParameter("autoStart"))){
		  auto = true;
		}else{
		  auto = false;
		}
        }

        // start thread here
	public void start(){
	  // stop() clears thread, so each start() after a stop builds a fresh Thread.
	  if(thread==null) thread = new Thread(this);
	  thread.start();
	}

	public void run(){
	  // In auto mode getData only steps the slides, so the lecture is fetched once first.
	  if(auto) c.getData();
	  // The loop ends once stop() sets thread to null; it calls getData about every five seconds.
	  while(thread!=null){
	    getData();
	    try{
	      thread.sleep(5000);
	    }catch(InterruptedException e){}
	  }
	}

	public void stop(){
	  if(thread!=null){
	    // Killing the thread could leave a toolkit lock held, and every window would hang. It is
	    // woken instead, and the loop ends as thread is null.
	    thread.resume();
	    thread.interrupt();
	    thread = null;
	  }
	}

        public void getData(){
	 	  // In auto mode each tick advances one slide and returns early, skipping the status text
	 	  // and repaint.
	 	  if(auto){
		    c.showNextSlide();
		    return;
		  }else{
	            Status.setText("Getting the slides...");
		    c.getData();
		  }
		  repaint();
	}

        public void paint(Graphics g){
		c.paint(g);
        }

          // Button thing
	public boolean action(Event e, Object arg){
		String label = (String) arg;
		if (e.target instanceof Button) {
		   //status
		   Status.setText(((Button) e.target).getLabel());

		   // Every button press clears auto; only Auto Show turns it back on.
		   auto = false;

		   if (label.equals("Update")) {
		     thread.resume();
		     slideShow = false;
		     auto = false;
		   }else if (label.equals("Previous")) {
		     // slideShow records that the loop is already suspended, so repeated Previous/Next
		     // presses suspend it only once.
		     if(!slideShow){
		       thread.suspend();
		     }
		     slideShow = true;
		     c.showPrevSlide();
		   }else if (label.equals("Next")) {
		     if(!slideShow){
		       thread.suspend();
		     }
		     slideShow = true;
		     c.showNextSlide();
		   }else if (label.equals("Auto Show")) {
		     auto = true;
		     slideShow = false;
		     thread.resume();
		   }
		}
                return true;
	}
}
