/*
 * Runs after the store page has been opened: it starts the dialog's close animation, brings back
 * the level's win dialog when there is one, and stores 999 as the review show count before saving.
 */
package com.gartevik.candyjuice.dialog;

class ReviewConfirmTask implements Runnable{
	final ReviewConfirmListener listener;
	
	ReviewConfirmTask(ReviewConfirmListener reviewConfirmListener) {
		 listener = reviewConfirmListener;
	}

	@Override
	public void run() {
		listener.dialog.hide();
		// gameScreen is null when the dialog was built with the GameStage constructor, so only
		// level screens get their win dialog back.
		if(listener.dialog.gameScreen!=null){
			listener.dialog.gameScreen.winDialog.showDialog(listener.dialog.pageIndex);
			listener.dialog.gameScreen.addActor(listener.dialog.gameScreen.winDialog);
			listener.dialog.gameScreen.gameData.sounds.play("swipescreen", 0.3f);
		}
		listener.dialog.context.gameData.localStore.setReviewShowCount(999);
		listener.dialog.context.gameData.localStore.save();
	}
}
