/*
 * Reports rendering figures from a RenderingStatistics object: only the nominal frame rate is read
 * from it, and every other getter returns a fixed zero.
 */
package dorsafen.nmp.agents;

import dorsafen.nmp.sdk.statistics.RenderingStatistics;

public class RenderAgent {

  private RenderingStatistics _renderingStatistics;

  public RenderAgent(RenderingStatistics xRenderingStatistics) {
    _renderingStatistics = xRenderingStatistics;
  }

  public float getFramesPerSecondNominal() {
    float farFrameRate = _renderingStatistics.getNominalFps();
    return farFrameRate;
  }
  public float getFramesPerSecond() { return 0.0f; }
  public int getFrameDrops() { return 0; }
  public int getFrameDropsPerSecond() { return 0; }
  public float getUIFramesPerSecond() { return 0.0f; }

}
