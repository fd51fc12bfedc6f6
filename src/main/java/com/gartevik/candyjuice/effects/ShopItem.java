/*
 * Builds one shop entry as a group of placed actors from a ShopVo. Items are stacked by index % 3
 * below a reference image, one item height per row. A non-consumable becomes one of three things:
 * a disabled coming-soon image, an owned pack with an Open label, or an unowned pack with a dollar
 * price. A consumable gets an image, a coin icon, feature text and a price. The owned, enabled,
 * comingSoon, consumable and productId fields are set here for other code to read.
 */
package com.gartevik.candyjuice.effects;

import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.Label.LabelStyle;
import com.gartevik.candyjuice.GameConfig;
import com.gartevik.candyjuice.data.vo.ShopVo;
import com.gartevik.candyjuice.game.GameStage;

public class ShopItem extends Group{
	private Image coinIcon=null;
	private Label featureLabel=null;
	private Label priceLabel=null;
	private Image itemImage=null;
	private LabelStyle featureStyle=new LabelStyle();
	private LabelStyle priceStyle=new LabelStyle();
	public boolean owned=false;
	public boolean enabled=true;
	public boolean consumable;
	public boolean comingSoon;
	public int productId;
	private GameStage shop;
	
	/**
	 * Shop item is made of a
	 * 1. buy button for purchases (with price)
	 * 2. open button for already purchases (without price)
	 * 3. Coming soon graphics
	 * 4. Consumable item with feature text, coin icon and price
	 * @param shop GameStage the stage holding the shop
	 * @param vo ShopVO the value object
	 * @param image Image image the item is positioned against
	 * @param index int index of the button
	 */
	public ShopItem(GameStage shop,ShopVo vo, Image image,int index){
		this.shop=shop;
		this.consumable=vo.consumable;
		featureStyle.font=shop.fonts.getFont("kbwhite");
		priceStyle.font=shop.fonts.getFont("kbwhite");
		priceStyle.font.getData().setScale(GameConfig.widthScale*0.5f);

		if(!vo.consumable ){
			if(vo.name.equals("comingSoon")){
				itemImage=new Image(shop.resources.getRegion(vo.imagename));
				itemImage.setX(image.getX()+image.getWidth()/2+GameConfig.widthScale*30);
				// Vertical place: start 140 scaled px below the reference image's top, then go
				// down (index % 3 + 1) item heights. Example: index 4 gives 4 % 3 + 1 = 2, so two
				// heights down, the same row as index 1.
				itemImage.setY(image.getY()+image.getHeight()-140*(GameConfig.heightScale)-(index%3+1)*(itemImage.getHeight())+5*GameConfig.heightScale);
				this.comingSoon=true;
				this.enabled=false;
			}else{
				// Whether the SKU was bought decides between an Open label and a price label; in
				// both cases productId is the episode number mapped from the SKU.
				if(shop.gameData.isSkuPurchased(vo.sku)){
					itemImage=new Image(shop.resources.getRegion(vo.imagename));
					itemImage.setX(image.getX()+image.getWidth()/2+GameConfig.widthScale*30);
					itemImage.setY(image.getY()+image.getHeight()-140*(GameConfig.heightScale)-(index%3+1)*(itemImage.getHeight())+5*GameConfig.heightScale);
					priceLabel=new Label("Open",priceStyle);
					priceLabel.setX(itemImage.getX()+55*GameConfig.widthScale);
					priceLabel.setY(itemImage.getY()+15*GameConfig.heightScale);
					productId=shop.gameData.getEpisodeNumberBySku(vo.sku);
					this.owned=true;
				}else{
					itemImage=new Image(shop.resources.getRegion(vo.imagename));
					itemImage.setX(image.getX()+image.getWidth()/2+GameConfig.widthScale*30);
					itemImage.setY(image.getY()+image.getHeight()-140*(GameConfig.heightScale)-(index%3+1)*(itemImage.getHeight())+5*GameConfig.heightScale);
					priceLabel=new Label("$"+vo.price,priceStyle);
					priceLabel.setX(itemImage.getX()+50*GameConfig.widthScale);
					priceLabel.setY(itemImage.getY()+15*GameConfig.heightScale);
					productId=shop.gameData.getEpisodeNumberBySku(vo.sku);
				}

			}
			this.addActor(itemImage);
			// Coming-soon items have no price label, so it is still null here.
			if(priceLabel!=null)
				this.addActor(priceLabel);
		}else{
			itemImage=new Image(shop.resources.getRegion(vo.imagename));
			// Consumables sit 30 scaled px right of the reference image's left edge, not its
			// centre like the other kinds.
			itemImage.setX(image.getX()+GameConfig.widthScale*30);
			itemImage.setY(image.getY()+image.getHeight()-140*(GameConfig.heightScale)-(index%3+1)*(itemImage.getHeight())+5*GameConfig.heightScale);
			coinIcon=new Image(shop.resources.getRegion("coin"));
			coinIcon.setX(itemImage.getX()+10*GameConfig.widthScale);
			coinIcon.setY(itemImage.getY()+55*GameConfig.heightScale);
			featureStyle.font.getData().setScale(1.0f*GameConfig.scale);
			featureLabel=new Label(vo.feature, featureStyle);
			featureLabel.setX(itemImage.getX()+65*GameConfig.widthScale);
			featureLabel.setY(itemImage.getY()+50*GameConfig.heightScale);
			priceLabel=new Label("$"+vo.price,priceStyle);
			priceLabel.setX(itemImage.getX()+50*GameConfig.widthScale);
			priceLabel.setY(itemImage.getY()+15*GameConfig.heightScale);

			this.addActor(itemImage);
			this.addActor(featureLabel);
			this.addActor(priceLabel);
			// The coin icon is added last, so it draws over the image and the labels.
			this.addActor(coinIcon);
		}
	}

}
