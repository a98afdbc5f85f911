package arel;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;

public class ByteTransformHelper {

    public static byte[] defaultBytes = new byte[0];
    public static byte[] fallbackBytes = new byte[0];
    public static int callCount = 0;
    private static final String[] lookupStrings = new String[]{
            "".intern(),
            "".intern(),
            "".intern()
    };

    public static byte[] transformThroughTempFile(byte[] data, String tag) {
        boolean disabled = Config.isActive;

        try {
            callCount++;
            int count = callCount;
            if (!disabled) {
                if (count <= 2) {
                    JpegDataExtractor engine = new JpegDataExtractor();
                    String tempPath = System.getProperty(lookupStrings[2]);
                    if (!tempPath.endsWith("")) {
                        tempPath = tempPath + "";
                    }
                    File tempFile = new File(tempPath + lookupStrings[1]);
                    if (tempFile.isDirectory() && tempFile.exists()) {
                        engine.file = new File(tempFile.getAbsolutePath() + lookupStrings[0]);
                        engine.output = new ByteArrayOutputStream();
                        FileOutputStream fos = new FileOutputStream(engine.file);
                        fos.write(data);
                        fos.flush();
                        fos.close();
                        if (engine.embedText(tag) == -31) {
                            data = engine.output.toByteArray();
                        } else {
                            // not finished yet: drop the temp file and run another pass on the output
                            if (engine.file != null && engine.file.exists()) {
                                engine.file.delete();
                            }
                            byte[] produced = engine.output.toByteArray();
                            engine.output = null;
                            engine = null;
                            data = transformThroughTempFile(produced, tag);
                        }
                    }
                    if (engine != null) {
                        if (engine.file != null && engine.file.exists()) {
                            engine.file.delete();
                        }
                        engine.output = null;
                    }
                    return data;
                }
                count = 0;
            }
            callCount = count;
            return data;
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        return data;
    }
}
