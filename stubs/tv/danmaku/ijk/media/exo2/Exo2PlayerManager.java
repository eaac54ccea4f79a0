// Stand-in for GSYVideoPlayer's ExoPlayer decoder (tv.danmaku.ijk.media.exo2.Exo2PlayerManager), which no registry
// here serves: a decoder choice handed to PlayerFactory.setPlayManager. It decodes nothing.
package tv.danmaku.ijk.media.exo2;

public class Exo2PlayerManager {
}
