/*
 * Board listener for the level editor: a tile tap records the pipe as the editor's selection,
 * rotates it counter-clockwise and refreshes the board, while level-complete and color-change
 * events do nothing.
 */
package com.gartevik.candyjuice.game;

import com.gartevik.candyjuice.data.vo.LevelColorVo;
import com.gartevik.candyjuice.logic.BoardListener;
import com.gartevik.candyjuice.logic.PipeActor;

class EditorBoardListener implements BoardListener {
    final LevelEditorStage editor;

    EditorBoardListener(LevelEditorStage editor) {
        this.editor = editor;
    }

    @Override
    public void onTileSelected(PipeActor pipe) {
        editor.selectedItem = pipe;
        pipe.rotateCounterClockwise();
        // The refresh comes after the rotation so the board is redrawn with the pipe's new
        // orientation.
        editor.board.refresh();
    }

    @Override
    public void onLevelComplete() {

    }

    @Override
    public void onColorsChanged(LevelColorVo fullness, LevelColorVo fullness1) {

    }
}
