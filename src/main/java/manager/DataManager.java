/*
 * Stores the sound setting, best distance and stone count in the activity's private
 * SharedPreferences, and seeds defaults the first time it is constructed. Each setter writes
 * through one shared editor and commits at once.
 */
package manager;

import android.content.Context;
import android.content.SharedPreferences;

import iplay.subway.bird.BallBalance;

public class DataManager {
        private SharedPreferences gamePreferences;
        private SharedPreferences.Editor prefEditor;

        private static final String PREF_FIRST_RUN = "PREF_FIRST_RUN";
        
        public DataManager(BallBalance game){
                gamePreferences = game.getPreferences(Context.MODE_PRIVATE);
                prefEditor = gamePreferences.edit();
                // The first-run flag is absent until setFirstRun(false) writes it, so defaults are
                // seeded only once. The flag is written after the defaults, so if a start is
                // interrupted between the two, the defaults are seeded again on the next start.
                if (isFirstRun()) {
                        setInitialLevelDetail();
                        setFirstRun(false);
                }
        }

        private void setFirstRun(boolean isFirstRun) {
                prefEditor.putBoolean(PREF_FIRST_RUN, isFirstRun);
                prefEditor.commit();
        }
      
        /**
         * is this first run of app
         * 
         * @return true if first run false otherwise
         */
        private boolean isFirstRun() {
                return gamePreferences.getBoolean(PREF_FIRST_RUN, true);
        }

		private void setInitialLevelDetail() {
                prefEditor.putBoolean("soundOn", true).commit();
                prefEditor.putFloat("maxDist", 0f).commit();
                prefEditor.putInt("stoneCounter", 0).commit();
		}

		public int getStoneCount() {
			return gamePreferences.getInt("stoneCounter",0);
		}
		public void setStoneCount(int pstoneCounter) {
			prefEditor.putInt("stoneCounter", pstoneCounter).commit();
		}
		
		public boolean getSoundValue() {
			// The false default applies only when the key is missing. After the constructor seeds
			// it, a fresh install reads true.
			return gamePreferences.getBoolean("soundOn",false);
		}
		public void setSoundValue(boolean psoundOn) {
			prefEditor.putBoolean("soundOn", psoundOn).commit();
		}
		
		public float getMaxDistValue() {
			return gamePreferences.getFloat("maxDist", 0f);
		}
		public void setMaxDistValue(float pmaxDist) {
			prefEditor.putFloat("maxDist", pmaxDist).commit();
		}

        
        
}
