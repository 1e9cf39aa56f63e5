// Stand-in for the TVS JCE struct SmartService.TTSConfigs (part of the Tencent TVS DM SDK stand-in): the fields
// the SDK files read and write.
package SmartService;

public class TTSConfigs {
    public int iSpeed;
    public int iVolume;

    public TTSConfigs() {
    }

    public TTSConfigs(int iSpeed, int iVolume) {
        this.iSpeed = iSpeed;
        this.iVolume = iVolume;
    }
}
