/*
 * Draws one level-select button and starts its level when tapped. The constructor stores the
 * mission, engine and texture manager, then builds children from the mission state. An active
 * mission gets a centered white label, a locked one gets the same label plus a chain sprite, and a
 * mission that is neither gets no children. action() acts only for active missions: it records the
 * mission in MissionManager, sets Constants.CURRENT_LEVEL and Constants.levelId, queues removal of
 * this button's children and switches the engine to GAME_SCENE. disposeButton() frees the children
 * for the same state, then detaches and disposes the button itself.
 */
package common;

import android.util.Log;

import iplay.subway.bird.BallBalance;

import manager.TextureManager;

import org.andengine.engine.camera.Camera;
import org.andengine.entity.sprite.Sprite;
import org.andengine.entity.text.Text;
import org.andengine.opengl.texture.region.ITextureRegion;
import org.andengine.opengl.util.GLState;
import org.andengine.util.color.Color;

public class MissionButton extends Sprite {

	private Text lockedValueMission;

	private Text valueMission ;

	/**
	 * Created only for locked missions, alongside lockedValueMission.
	 */
	private Sprite chain;

	public BallBalance engine;
	private Mission mission;
	private TextureManager resourceManager;

	public MissionButton(Mission mission, float pX, float pY,
			ITextureRegion mTextureRegion, BallBalance engine,TextureManager ResourceManager) {

		super(pX, pY, mTextureRegion, engine.getVertexBufferObjectManager());
		this.mission = mission;
		this.engine = engine;
		this.resourceManager = ResourceManager;
		// Runs after the three fields are assigned, since building the labels reads mission,
		// engine and resourceManager.
		createMissionInfo();
	}

	private void createMissionInfo() {
		if(mission.isActive()==true){
			valueMission = new Text(0, 0,
					resourceManager.gameSceneText, mission.getMissionName(), engine.getVertexBufferObjectManager());
			valueMission.setScale(3f, 3f);
			// Centers the label horizontally and places it one text height down. A 200-wide button
			// and 60-wide text give x = (200 - 60) / 2 = 70, and y = 0 + text height.
			valueMission.setPosition(
					(MissionButton.this.getWidth() -  valueMission
							.getWidth()) / 2, valueMission.getY()
							+  valueMission.getHeight() - 0);

			valueMission.setColor(Color.WHITE);
			attachChild(valueMission);
			
		}
		// locked mission: label plus a chain overlay
		else if(mission.isunActive()==true){
			
			
			lockedValueMission = new Text(0, 0,
					resourceManager.gameSceneText, mission.getMissionName(), engine.getVertexBufferObjectManager());
		
			lockedValueMission.setScale(3f, 3f);
			lockedValueMission.setPosition(
					(MissionButton.this.getWidth() -  lockedValueMission
							.getWidth()) / 2, lockedValueMission.getY()
							+  lockedValueMission.getHeight() - 0);
			lockedValueMission.setColor(Color.WHITE);
			attachChild(lockedValueMission);
			
			chain =new Sprite(0, 0, resourceManager.chain, engine.getVertexBufferObjectManager());
			// Centers the chain the same way but lifts it: y = 0 + chain height - 170, so a
			// 100-high chain sits at -70, above the button's top edge.
			chain.setPosition(
					(MissionButton.this.getWidth() -  chain
							.getWidth()) / 2, chain.getY()
							+  chain.getHeight() - 170);
			attachChild(chain);
		}
	}
	
	@Override
	protected void preDraw(GLState pGLState, Camera pCamera) {
		super.preDraw(pGLState, pCamera);
		// Dithering is switched on for every draw of this button, after the parent's own setup.
		pGLState.enableDither();
	}
	
	
		public  void action(){
			
			
			// Taps on locked or inactive missions skip this block and do nothing.
			if(mission.isActive()==true){
				
				
				MissionManager.getInstance().setCurrentMission(mission);
				
				
				// The name is parsed before any branch, so a name that isn't integer text throws
				// NumberFormatException here and nothing after it runs.
				Constants.CURRENT_LEVEL = Integer.parseInt ( mission.getMissionName());
				Log.d("Constants.CURRENT_LEVEL",""+ Constants.CURRENT_LEVEL);
				
				// The names "1" to "25" each take the same three steps. Any other number still
				// updates the current mission and CURRENT_LEVEL, but leaves levelId and the scene
				// unchanged.
				if ("1".equals(mission.getMissionName())) {
					
			    	
			    	// The child removal is queued to run on the update thread rather than done
			    	// here, so the button is not cleared before setScene below is called.
			    	clearScene();
					Constants.levelId="1"; 
					engine.setScene(Constants.GAME_SCENE);
			    	
				}else if ("2".equals(mission.getMissionName())) {
			    	
			    	clearScene();
					Constants.levelId="2"; 
					engine.setScene(Constants.GAME_SCENE);
			    	
				}else if ("3".equals(mission.getMissionName())) {
			    	
			    	clearScene();
					Constants.levelId="3"; 
					engine.setScene(Constants.GAME_SCENE);
			    	
				}else if ("4".equals(mission.getMissionName())) {
			    	
			    	clearScene();
					Constants.levelId="4"; 
					engine.setScene(Constants.GAME_SCENE);
			    	
				}else if ("5".equals(mission.getMissionName())) {
			    	
			    	clearScene();
					Constants.levelId="5"; 
					engine.setScene(Constants.GAME_SCENE);
			    	
				}else if ("6".equals(mission.getMissionName())) {
			    	
			    	clearScene();
					Constants.levelId="6"; 
					engine.setScene(Constants.GAME_SCENE);
			    	
				}else if ("7".equals(mission.getMissionName())) {
			    	
			    	clearScene();
					Constants.levelId="7"; 
					engine.setScene(Constants.GAME_SCENE);
			    	
				}else if ("8".equals(mission.getMissionName())) {
			    	
			    	clearScene();
					Constants.levelId="8"; 
					engine.setScene(Constants.GAME_SCENE);
			    	
				}else if ("9".equals(mission.getMissionName())) {
			    	
			    	clearScene();
					Constants.levelId="9"; 
					engine.setScene(Constants.GAME_SCENE);
			    	
				}else if ("10".equals(mission.getMissionName())) {
			    	
			    	clearScene();
					Constants.levelId="10"; 
					engine.setScene(Constants.GAME_SCENE);
			    	
				}else if ("11".equals(mission.getMissionName())) {
			    	
			    	clearScene();
					Constants.levelId="11"; 
					engine.setScene(Constants.GAME_SCENE);
			    	
				}else if ("12".equals(mission.getMissionName())) {
			    	
			    	clearScene();
					Constants.levelId="12"; 
					engine.setScene(Constants.GAME_SCENE);
			    	
				}else if ("13".equals(mission.getMissionName())) {
			    	
			    	clearScene();
					Constants.levelId="13"; 
					engine.setScene(Constants.GAME_SCENE);
			    	
				}else if ("14".equals(mission.getMissionName())) {
			    	
			    	clearScene();
					Constants.levelId="14"; 
					engine.setScene(Constants.GAME_SCENE);
			    	
				}else if ("15".equals(mission.getMissionName())) {
			    	
			    	clearScene();
					Constants.levelId="15"; 
					engine.setScene(Constants.GAME_SCENE);
			    	
				}else if ("16".equals(mission.getMissionName())) {
			    	
			    	clearScene();
					Constants.levelId="16"; 
					engine.setScene(Constants.GAME_SCENE);
			    	
				}else if ("17".equals(mission.getMissionName())) {
			    	
			    	clearScene();
					Constants.levelId="17"; 
					engine.setScene(Constants.GAME_SCENE);
			    	
				}else if ("18".equals(mission.getMissionName())) {
			    	
			    	clearScene();
					Constants.levelId="18"; 
					engine.setScene(Constants.GAME_SCENE);
			    	
				}else if ("19".equals(mission.getMissionName())) {
			    	
			    	clearScene();
					Constants.levelId="19"; 
					engine.setScene(Constants.GAME_SCENE);
			    	
				}else if ("20".equals(mission.getMissionName())) {
			    	
			    	clearScene();
					Constants.levelId="20"; 
					engine.setScene(Constants.GAME_SCENE);
			    	
				}else if ("21".equals(mission.getMissionName())) {
			    	
			    	clearScene();
					Constants.levelId="21"; 
					engine.setScene(Constants.GAME_SCENE);
			    	
				}else if ("22".equals(mission.getMissionName())) {
			    	
			    	clearScene();
					Constants.levelId="22"; 
					engine.setScene(Constants.GAME_SCENE);
			    	
				}else if ("23".equals(mission.getMissionName())) {
			    	
			    	clearScene();
					Constants.levelId="23"; 
					engine.setScene(Constants.GAME_SCENE);
			    	
				}else if ("24".equals(mission.getMissionName())) {
			    	
			    	clearScene();
					Constants.levelId="24"; 
					engine.setScene(Constants.GAME_SCENE);
			    	
				}else if ("25".equals(mission.getMissionName())) {
			    	
			    	clearScene();
					Constants.levelId="25"; 
					engine.setScene(Constants.GAME_SCENE);
			    	
				}
			}
			
			
		}

	/**
	 * Frees the children first, while the mission state still tells which ones exist, then removes
	 * the button from its parent and disposes it.
	 */
	public void disposeButton() {
		disposeMissionInfo();
		this.detachSelf();
		this.dispose();
	}

	private void disposeMissionInfo() {
		// valueMission exists only for active missions, and the label and chain only for locked
		// ones, so each is disposed under its own guard.
		if(mission.isActive()==true){
			valueMission.detachSelf();
		valueMission.dispose();
		valueMission = null;
		}
		else if(mission.isunActive()==true){
			lockedValueMission.detachSelf();
			lockedValueMission.dispose();
			lockedValueMission = null;
			// The chain is disposed together with the locked label, since both were created
			// together.
			chain.detachSelf();
			chain.dispose();
			chain = null;
		}
	}
	
	/**
	 * Removes every child, entity modifier and update handler from this button on the update
	 * thread. The label and chain fields keep pointing at the detached children afterwards.
	 */
	private void clearScene() {
		engine.runOnUpdateThread(new Runnable() {
			@Override
			public void run() {
				MissionButton.this.detachChildren();
				MissionButton.this.clearEntityModifiers();
				MissionButton.this.clearUpdateHandlers();
			}
		});
	}
}
