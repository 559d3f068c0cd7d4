package com.google.vr.wally.eva.flatviewer;

/** Renders an export frame of the given size on the flat viewer surface. */
public class GlPhotoExporter$RenderFunction {

  public final FlatViewerSurfaceView surfaceView;

  /**
   * Passes the export buffer size unchanged to the surface view, which draws the frame off screen.
   */
  public void render(final int bufferWidth, final int bufferHeight) {
    surfaceView.renderExportFrame(bufferWidth, bufferHeight);
  }

  GlPhotoExporter$RenderFunction(FlatViewerSurfaceView surfaceView) {
    this.surfaceView = surfaceView;
  }
}
