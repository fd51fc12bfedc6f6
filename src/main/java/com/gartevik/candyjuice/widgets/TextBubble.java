package com.gartevik.candyjuice.widgets;

import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.gartevik.candyjuice.GameConfig;
import com.gartevik.candyjuice.ads.ParticleAssetManager;
import com.gartevik.candyjuice.game.GameStage;

/**
 * Button with a centered label plus title, subtitle and value labels, and a star that appears once
 * a title is set.
 */
public class TextBubble extends LabeledWiggleButton {

	private Label valueLabel;
	private Label titleLabel;
	private Label subtitleLabel;
	private String valueText = "";
	private String subtitleText = "";
	private String titleText = "";
	private Image starIcon;
	public int index;
	private Label.LabelStyle labelStyle2;
	private boolean flag = false;
	GameStage context;
	public TextBubble(GameStage context,TextureRegion texture) {
		super(texture, context.fonts);
		this.context = context;

		initLabel();
	}

	public TextBubble(GameStage context,TextureRegion texture, TextureRegion pressedTexture) {
		super(texture, pressedTexture, context.fonts);
		this.context = context;
		initLabel();
	}

	private void initLabel() {

		labelStyle2 = new Label.LabelStyle();
		labelStyle2.font = context.fonts
				.getFont("kbwhite");
		// The scale is set on the font object, not the style, so every label holding this font
		// shares it.
		labelStyle2.font.getData().setScale( GameConfig.widthScale*.4f);
		// Adding content again moves it to the end of the children, so it draws above them.
		addActor(content);
		content.setX(getWidth() / 2f);
		content.setY(getHeight() / 2f + 25f* GameConfig.fitScale);
		// Subtitle must exist first: setTitle copies its Y, so call setSubtitle before setTitle.
		initSubtitle();
		initTitleAndStar();
		initValue();
		Label.LabelStyle labelStyle = new Label.LabelStyle();
		labelStyle.font = context.fonts.getFont("kbwhite");
		labelStyle.font.getData().setScale(GameConfig.widthScale * .85f);
		// Replaces the style the superclass gave the label.
		label.setStyle(labelStyle);
		label.setY(-10f* GameConfig.fitScale);

	}

	private void initTitleAndStar() {
		titleLabel = new Label(titleText, labelStyle2);
		titleLabel.setTouchable(Touchable.disabled);
		content.addActor(titleLabel);
		ParticleAssetManager particleAssets = new ParticleAssetManager();
		starIcon = new Image(context.resources.getRegion("star"));
		starIcon.setScale(0.5f);
		starIcon.setVisible(false);
		starIcon.setTouchable(Touchable.disabled);
		content.addActor(starIcon);
	}

	private void initValue() {
		Label.LabelStyle labelStyle = new Label.LabelStyle();
		labelStyle.font = context.fonts.getFont("kbwhite");
		labelStyle.font.getData().setScale( GameConfig.scale*.5f);
		valueLabel = new Label(valueText, labelStyle);
		valueLabel.setTouchable(Touchable.disabled);
		content.addActor(valueLabel);
	}

	private void initSubtitle() {
		subtitleLabel = new Label(subtitleText, labelStyle2);
		subtitleLabel.setTouchable(Touchable.disabled);
		content.addActor(subtitleLabel);
	}

	/**
	 * The star sits right after the end of the title text.
	 */
	public void setTitle(String title) {
		titleLabel.setText(title);
		titleLabel.setX( 20f* GameConfig.widthScale);
		titleLabel.setY(subtitleLabel.getY());
		starIcon.setX(titleLabel.getX() + titleLabel.getPrefWidth());
		starIcon.setY(titleLabel.getY() - 15f* GameConfig.heightScale);
		starIcon.setVisible(true);
	}

	public void setSubtitle(String subtitle) {
		subtitleLabel.setText(subtitle);
		// Right-aligns the subtitle 20 scaled units left of center.
		subtitleLabel.setX(-subtitleLabel.getPrefWidth() - 20f* GameConfig.widthScale);
		subtitleLabel.setY(-50f* GameConfig.heightScale);
	}

	public void setValue(String value) {
		valueLabel.setText(value);
		// Centers the value horizontally.
		valueLabel.setX(-valueLabel.getPrefWidth() / 2f);
		valueLabel.setY(-50f* GameConfig.heightScale);
	}

	/**
	 * Returns the text last set through setText or setLabelAt; builds nothing.
	 */
	public String init() {

		return this.text;

	}

}
