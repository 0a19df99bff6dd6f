/**
 * Counts current up from 0 to end, one step per 100 ms sleep, so a run takes about end tenths of a
 * second; an interrupt ends the loop early and leaves current at its last value, which getCurrent
 * and getEnd let other threads read as progress.
 */
class Test extends Thread{
	int current=0,end;
      Test(int e){
            end=e;
      }
      public int getEnd(){
            return end;
      }
      public int getCurrent(){
            return current;
      }
      public void run(){
            for(;current<end;current++){
                  try{
                        sleep(100);
                  }
                  catch(InterruptedException e){
                        return;
                  }
            }
      }
}
