package com.gartevik.candyjuice.widgets;

import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.math.MathUtils;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.gartevik.candyjuice.GameConfig;
import com.gartevik.candyjuice.ads.FontCache;

/**
 * WiggleButton with its label inside a centered group that wiggles with the image and drops while
 * pressed.
 */
public class LabeledWiggleButton extends WiggleButton {

	public Label.LabelStyle labelStyle;
	protected Label label;
	protected Group content;
	private FontCache fonts;

	protected String text = "";
	private boolean pressed = false;
 
	private float pressOffset;
	public LabeledWiggleButton(TextureRegion texture, FontCache fonts) {
		super(texture);
		this.fonts = fonts;
		init();
	}


	public LabeledWiggleButton(TextureRegion texture,
                               TextureRegion pressedTexture, FontCache fonts) {
		super(texture, pressedTexture);
		this.fonts = fonts;
		init();
	}
	
	
	private void init() {
		content = new Group();
		addActor(content);
		content.setX(getWidth() / 2f);
		content.setY(getHeight() / 2f);
		// Scales with height: 220 high at fitScale 1 gives a 2-unit press offset.
		pressOffset = (getHeight()/110) * GameConfig.fitScale;
		initLabel();
	}

	private void initLabel() {
		labelStyle = new Label.LabelStyle();
		labelStyle.font = fonts.getFont("kbwhite");
		labelStyle.font.getData().setScale( GameConfig.widthScale*.6f);
		label = new Label(text, labelStyle);
		label.setY( 0f* GameConfig.heightScale);
		label.setTouchable(Touchable.disabled);
		content.addActor(label);
	}

	public void setText(String text) {
		this.text = text;
		label.setText(text);
		label.setX(-label.getPrefWidth() / 2f);
	}
	
	
	public void setLabelAt(String text,float x, float y,float f) {
		this.text = text;
		// Clears everything in content, including labels and icons added by subclasses.
		content.clear();
		labelStyle.font.getData().setScale(f);
		 label = new Label(text,labelStyle);
		 label.setX(x);
		 label.setY(y);
		 content.addActor(label);
		 // Compounds on each call: two calls with 0.5 leave a quarter of the offset.
		 pressOffset*=f;
	}
	
	public void setPressOffset(float pressOffset) {
		this.pressOffset = pressOffset;
	}
	
	public void scaleSize(float scale){
		setWidth(getWidth() * scale);
		setHeight(getHeight() * scale);
	}

	public void act(float delta) {
		if (wiggling) {
			// Uses the phase before super.act() advances it, so content trails the image by one
			// step.
			content.setScaleX(MathUtils.cosDeg(wigglePhase) * wiggleAmount / 100f + 1f);
			content.setScaleY(1f - MathUtils.cosDeg(wigglePhase) * wiggleAmount / 100f);
		}
		
		// Shift the label down while the button is held
		if (isPressed() && clickable){
			// The flag makes the shift happen once per press and undo once on release or when
			// clickable turns false.
			if (!pressed){
				pressed = true;
				content.setY(content.getY() - pressOffset);
			}
		}
		else{
			if (pressed){
				pressed = false;
				content.setY(content.getY() + pressOffset);
			}
		}

		super.act(delta);

	}
}
