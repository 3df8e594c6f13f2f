/*
 * Runs a render loop: while running and drawing, it locks the surface's canvas, draws a frame
 * under the holder's lock, posts it, and sleeps 30 ms between passes.
 */
package sk.dorvaro.plumberadfree.view.thread;

import android.graphics.Canvas;

import sk.dorvaro.plumberadfree.view.surfaceview.CommonSurfaceView;

public class DrawingThread extends Thread {
    private volatile boolean running = false;
    private volatile boolean drawing = false;
    CommonSurfaceView surfaceView;

    public DrawingThread(CommonSurfaceView surfaceView) {
        this.surfaceView = surfaceView;
    }

    /**
     * @param running the running to set
     */
    public final void setRunning(boolean running) {
        // Starting also enables drawing and stopping disables it; setDrawing alone pauses a live
        // loop.
        this.drawing = running;
        this.running = running;
    }

    public final void setDrawing(boolean drawing) {
        this.drawing = drawing;
    }

    @Override
    public void run() {
        Canvas canvas = null;

        while (running) {
            if (drawing) {
                canvas = surfaceView.getHolder().lockCanvas();
                // lockCanvas gives null while the surface isn't ready; that pass is skipped and
                // retried after the sleep.
                if (canvas != null) {
                    synchronized (surfaceView.getHolder()) {
                        surfaceView.drawFrame(canvas);
                        surfaceView.onLevelLoaded();
                    }
                    surfaceView.getHolder().unlockCanvasAndPost(canvas);
                }
            }
            try {
                sleep(30L);
            } catch (InterruptedException e) {
                // An interrupt only cuts the sleep short; the loop ends only when running is
                // false.
                e.printStackTrace();
            }
        }
    }

}
