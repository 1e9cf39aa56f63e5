/*
 * Loads a pose rule stored as JSON on the first line of basePath/pose/<poseName>.rule, parses it
 * with Gson into PoseData, and exposes the rule's name, offsets and item list. The constructor
 * first checks that the file exists and then loads it, so all state is settled once construction
 * returns. When the file is absent, rule and items stay null: getItems then returns null and the
 * offset and name getters have no rule to read, so callers check isRuleExists first.
 */
package f.e0.b.g;

import com.google.gson.Gson;

import f.e0.b.b.ModelDescriptor;
import f.e0.b.b.PoseData;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.List;

public class PoseRule {
    List<ModelDescriptor> items;
    private final String poseName;
    private PoseData rule;
    private final String basePath;
    private final boolean ruleExists;
    public PoseRule(String basePath, String poseName) {
        this.basePath = basePath;

        this.poseName = poseName;
        // ruleExists must be assigned before loadRule runs, because loadRule returns early when it
        // is false.
        this.ruleExists = this.checkRuleFile();
        this.loadRule();
    }
    public boolean isRuleExists() {
        return ruleExists;
    }

    private boolean checkRuleFile() {
        // A null base path or pose name means there is no rule. Example: basePath "/data" and
        // poseName "sit" give the path "/data/pose/sit.rule".
        if (this.basePath == null || this.poseName == null) {
            return false;
        }
        String ruleFile = this.basePath + "/pose/" + this.poseName + ".rule";
        try {
            File file = new File(ruleFile);
            if (file.exists()) {
                return true;
            }
        } catch (Exception ignored) {
        }
        return false;
    }

    public String getPoseName() {
        return this.poseName;
    }

    public float getOffsetX() {
        return rule.getConfig().getOffsetX();
    }

    public float getOffsetY() {
        return rule.getConfig().getOffsetY();
    }
    public String getBasePath() {
        return this.basePath;
    }

    public String getRuleName() {
        return rule.getName();
    }
    public List<ModelDescriptor> getItems() {
        return this.items;
    }
    private void loadRule() {
        if (!this.ruleExists) {
            return;
        }
        String ruleFile = basePath + "/pose/" + poseName + ".rule";

        FileInputStream is = null;
        try {
            is = new FileInputStream(ruleFile);

        } catch (FileNotFoundException e) {
            e.printStackTrace();
        }

        BufferedReader reader = new BufferedReader(new InputStreamReader(is));
        String line="";

        try {
            // Only the first line is parsed, so the whole JSON must sit on one line. An empty file
            // makes readLine return null, and Gson then returns a null rule.
            line = reader.readLine();
            rule = new Gson().fromJson(line,PoseData.class);

            items = rule.getConfig().getItems();
        } catch (IOException e) {
            e.printStackTrace();
            return;
        } finally {
            // The reader is closed on every path, and closing it also closes the wrapped
            // FileInputStream.
            try {
                reader.close();
            } catch (IOException ignored) {
            }
        }
    }
}
