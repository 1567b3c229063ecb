/*
 * Animates bubbles rising inside a water area whose height follows a 0–100 progress value. A
 * background thread started on attach ticks every interval milliseconds. On each tick, addBubble
 * may spawn a bubble at the bottom centre, updateBubbles moves every bubble and drops it at the
 * surface, and postInvalidate schedules onDraw to paint the circles. The bubble list is shared by
 * that thread and the UI thread, so each side iterates over a copy. After bubbleLimit bubbles have
 * spawned and all have risen out, the thread stops itself.
 */
package lanletor.loseweight.caloriecounter.diet.myfitnesspal.view.water;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;

import java.util.Iterator;
import java.util.Random;
import java.util.Vector;
import java.util.concurrent.CopyOnWriteArrayList;

import strings.StringDecoder;

public class BubbleView extends View {

  public final class Bubble {
    public int radius;
    public float x;
    public float y;
    public float velocityX;
    public float riseSpeed;

    public Bubble() {
    }
  }

  /**
   * Gap in pixels kept between bubbles and the water edges; half of it is applied at each wall and
   * at the bottom.
   */
  public final float bubbleMargin;
  public final int maxRadius = 30;
  public final int minRadius = 5;
  public Paint paint;
  public final RectF waterRect;
  public final Vector<Bubble> bubbles;
  public final Random random;
  public Thread thread;
  public int bubbleLimit;
  public int bubbleCount;
  /**
   * Set once bubbleCount reaches bubbleLimit. From then on, addBubble spawns nothing and only
   * waits for the list to empty.
   */
  public boolean full;
  public int interval;
  public int speedLevel;
  public int alpha;
  public int progress;
  public RectF bounds;

  public BubbleView(Context context, AttributeSet attrs) {
    super(context, attrs, 0);
    this.bubbleLimit = 5;
    this.bubbleCount = 0;
    this.full = false;
    this.interval = 20;
    this.speedLevel = 10;
    this.alpha = 128;
    this.progress = 0;
    this.bubbles = new Vector<>();
    this.random = new Random();
    this.waterRect = new RectF();
    // Unit 1 is TypedValue.COMPLEX_UNIT_DIP, so 8dp becomes pixels for the screen density, for
    // example 16px at density 2.
    this.bubbleMargin = TypedValue.applyDimension(
        1, 8.0f, getResources().getDisplayMetrics());
    TypedValue.applyDimension(1, 0.0f, getResources().getDisplayMetrics());
    this.paint = new Paint();
    this.paint.setColor(-1);
    this.paint.setAlpha(alpha);
  }

  public static void addBubble(BubbleView view){
    Random random = view.random;
    int minRadius = view.minRadius;
    try {
      if (view.bounds == null) {
        return;
      }
      if (view.full) {
        // Once the limit is reached, stop the thread after the last bubble is gone
        if (view.bubbles.size() == 0 && view.thread != null) {
          view.thread.interrupt();
          view.thread = null;
          return;
        }
        return;
      }
      // Returns unless the draw is 0.95 or more, so a bubble appears on roughly one call in
      // twenty.
      if (random.nextFloat() < 0.95d) {
        return;
      }
      Bubble bubble = view.new Bubble();
      // nextInt(25) + 5 gives a radius from 5 to 29 pixels.
      int radius = random.nextInt(view.maxRadius - minRadius) + minRadius;
      float nextFloat = random.nextFloat();
      while (true) {
        // Draws repeat until the rise speed is at least 1 pixel per tick; with speedLevel 10 the
        // speed lies in [1, 10).
        float riseSpeed = nextFloat * view.speedLevel;
        if (riseSpeed < 1.0f) {
          nextFloat = random.nextFloat();
        } else {
          bubble.radius = radius;
          bubble.riseSpeed = riseSpeed;
          RectF rect = view.waterRect;
          bubble.x = rect.centerX();
          bubble.y = (rect.bottom - radius) - (view.bubbleMargin / 2.0f);
          float speedX = view.getSpeedX();
          // Faster levels double the sideways speed and scale x by a factor in (0.5, 1.5); for
          // example, a factor of 1.2 moves x from 100 to 120.
          if (view.speedLevel > 10) {
            speedX *= 2.0f;
            bubble.x = (view.getSpeedX() + 1.0f) * bubble.x;
          }
          // getSpeedX lies in [-0.5, 0.5) without 0, so velocityX lies in (-1, 1), or in (-2, 2)
          // when doubled.
          bubble.velocityX = speedX * 2.0f;
          view.bubbles.add(bubble);
          view.bubbleCount++;
          if (!view.full && view.bubbleCount >= view.bubbleLimit) {
            view.full = true;
            return;
          }
          return;
        }
      }
    } catch (Exception e) {
      e.printStackTrace();
    }
  }

  public static void updateBubbles(BubbleView view){
    try {
      // Iterating over a copy lets bubbles be removed from the shared list without breaking the
      // iterator.
      Vector<Bubble> snapshot = new Vector<>(view.bubbles);
      Iterator<Bubble> it = snapshot.iterator();
      while (it.hasNext()) {
        Bubble bubble = it.next();
        if (bubble != null) {
          float nextY = bubble.y - bubble.riseSpeed;
          RectF rect = view.waterRect;
          if (nextY <= rect.top + bubble.radius) {
            view.bubbles.remove(bubble);
          } else {
            int indexOf = view.bubbles.indexOf(bubble);
            float x = bubble.x;
            float velocityX = bubble.velocityX;
            float nextX = x + velocityX;
            float left = rect.left;
            float radius = bubble.radius;
            float halfMargin = view.bubbleMargin / 2.0f;
            // Bounce off the side walls with half the speed
            if (nextX <= left + radius + halfMargin || nextX >= rect.right - radius - halfMargin) {
              // For example, a velocity of 0.8 becomes -0.4, and the bubble steps back 0.4 instead
              // of crossing the wall.
              float bounced = -velocityX * 0.5f;
              bubble.velocityX = bounced;
              bubble.x = x + bounced;
            } else {
              bubble.x = nextX;
            }
            float y = bubble.y;
            float riseSpeed = bubble.riseSpeed;
            bubble.y = y - riseSpeed;
            // Rise speed decays by 1% per tick while it exceeds 1.25 (for example, 5 becomes
            // 4.95); slower bubbles keep their speed.
            if (riseSpeed * 0.8f > 1.0d) {
              bubble.riseSpeed = riseSpeed * 0.99f;
            }
            view.bubbles.set(indexOf, bubble);
          }
        }
      }
    } catch (Exception e) {
      e.printStackTrace();
    }
  }

  private float getSpeedX() {
    float next = this.random.nextFloat();
    while (true) {
      float offset = next - 0.5f;
      if (offset == 0.0f) {
        next = this.random.nextFloat();
      } else {
        return offset;
      }
    }
  }

  public final void startAnimation() {
    Thread thread = this.thread;
    if (thread != null) {
      thread.interrupt();
      this.thread = null;
    }
    this.full = false;
    this.bubbleCount = 0;
    Thread animationThread = new Thread() {
      @Override
      public final void run() {
        BubbleView bubbleView = BubbleView.this;
        try {
          // Above speed level 10, addBubble is called repeatedly until the limit is reached, so
          // the bubbles start together instead of over time.
          if (bubbleView.speedLevel > 10) {
            while (bubbleView.bubbleCount < bubbleView.bubbleLimit) {
              BubbleView.addBubble(bubbleView);
            }
          }
          try {
            while (true) {
              // An interrupt makes sleep throw, which ends the loop; this is how startAnimation,
              // onDetachedFromWindow and addBubble stop the thread.
              Thread.sleep(bubbleView.interval);
              BubbleView.addBubble(bubbleView);
              BubbleView.updateBubbles(bubbleView);
              bubbleView.postInvalidate();
            }
          } catch (Exception e) {
            System.out.println(StringDecoder.decode("", ""));
          }
        } catch (Exception e) {
          e.printStackTrace();
        }
      }
    };
    this.thread = animationThread;
    animationThread.start();
  }

  @Override
  public final void onAttachedToWindow() {
    super.onAttachedToWindow();
    startAnimation();
  }

  @Override
  public final void onDetachedFromWindow() {
    super.onDetachedFromWindow();
    Thread thread = this.thread;
    if (thread != null) {
      thread.interrupt();
      this.thread = null;
    }
  }

  @Override
  public final void onSizeChanged(int w, int h, int oldw, int oldh) {
    super.onSizeChanged(w, h, oldw, oldh);
    RectF rect = new RectF(getPaddingLeft(), getPaddingTop(), w - getPaddingRight(), h - getPaddingBottom());
    this.bounds = rect;
    float bottom = rect.bottom;
    // The water top sits progress percent of bottom above bottom. For example, progress 60 with
    // bottom 500 gives top 200, while progress 0 gives an empty area.
    float top = ((100 - this.progress) * bottom) / 100.0f;
    RectF water = this.waterRect;
    water.set(rect.left, top, rect.right, bottom);
  }

  @Override
  public final void onDraw(Canvas canvas) {
    super.onDraw(canvas);
    try {
      for (Bubble bubble : new CopyOnWriteArrayList<>(this.bubbles)) {
        if (bubble != null) {
          canvas.drawCircle(bubble.x, bubble.y, bubble.radius, this.paint);
        }
      }
    } catch (Exception | Error e) {
      e.printStackTrace();
    }
  }

  public void setProgressValue(int value) {
    this.progress = value;
    RectF rect = this.bounds;
    // Before the first layout only progress is stored; onSizeChanged applies it later.
    if (rect == null || this.waterRect == null) {
      return;
    }
    float bottom = rect.bottom;
    float top = ((100 - value) * bottom) / 100.0f;
    RectF water = this.waterRect;
    water.set(rect.left, top, rect.right, bottom);
  }

  public void setBubbleAlpha(int alpha) {
    this.alpha = alpha;
    this.paint.setAlpha(alpha);
  }
}
