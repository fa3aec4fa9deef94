package app.chat;

import android.os.Handler;

import androidx.recyclerview.widget.DiffUtil;

import ads.Intrinsics;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import tasks.AdapterUpdateRunnable;

/**
 * Diffs the old and new chat lists, then posts the adapter update through handler. The update
 * therefore runs on that handler's thread, not the thread running this diff.
 */
public final class DiffRunnable implements Runnable {

  public final ArrayList oldItems;

  public final List newItems;

  public final Handler handler;

  public final ChatMessageAdapter adapter;

  @Override
  public final void run() {
    ArrayList list = this.oldItems;
    List list2 = this.newItems;
    Handler handler = this.handler;
    ChatMessageAdapter chatMessageAdapter = this.adapter;
    Intrinsics.checkNotNullParameter((Object) list, "$oldItems");
    Intrinsics.checkNotNullParameter((Object) list2, "$this_calculateDifference");
    Intrinsics.checkNotNullParameter((Object) handler, "$handler");
    Intrinsics.checkNotNullParameter((Object) chatMessageAdapter, "this$0");
    ChatDiffCallback chatDiffCallback = new ChatDiffCallback(list, list2);
    // Diff computed inline: each range is split on its middle snake until no range is left.
    int oldSize = chatDiffCallback.getOldListSize();
    int newSize = chatDiffCallback.getNewListSize();
    ArrayList diagonals = new ArrayList<>();
    ArrayList ranges = new ArrayList<>();
    // Ranges form a stack. The whole of both lists is the first range, and the last range added is
    // split first.
    ranges.add(new DiffUtil.Range(0, oldSize, 0, newSize));
    // Sized to hold every diagonal. For example, sizes 3 and 4 give (3+4+1)/2*2+1 = 9 slots with
    // center 4, so diagonals from -4 to 4 fit.
    int arraySize = (oldSize + newSize + 1) / 2 * 2 + 1;
    int[] forward = new int[arraySize];
    int center = arraySize / 2;
    int[] backward = new int[arraySize];
    ArrayList rangePool = new ArrayList<>();
    while (!ranges.isEmpty()) {
      DiffUtil.Range range = (DiffUtil.Range) ranges.remove(ranges.size() - 1);
      DiffUtil.Snake snake;
      search: {
        if (range.oldSize() >= 1 && range.newSize() >= 1) {
          int oldRangeSize = range.oldSize();
          // Half the combined span, rounded up. Sizes 3 and 4 give 4 steps.
          int maxStep = (range.newSize() + oldRangeSize + 1) / 2;
          int oldStart = range.oldListStart;
          // Seeding diagonal 1 makes step 0 begin at oldListStart going forward and at oldListEnd
          // going backward.
          int firstIndex = 1 + center;
          forward[firstIndex] = oldStart;
          backward[firstIndex] = range.oldListEnd;
          for (int step = 0; step < maxStep; step++) {
            int checkForward;
            // The forward pass tests for overlap only when the size difference is odd, and the
            // backward pass only when it is even. Each step therefore tests exactly once.
            if (Math.abs(range.oldSize() - range.newSize()) % 2 == 1) {
              checkForward = 1;
            } else {
              checkForward = 0;
            }
            int delta = range.oldSize() - range.newSize();
            int minK = -step;
            int k = minK;
            while (true) {
              if (k > step) {
                snake = null;
                break;
              }
              int startX;
              int x;
              // Extends from diagonal k-1, one step along the old list, when that path reached
              // further. Otherwise it extends from k+1, one step along the new list.
              if (k != minK && (k == step || forward[k + 1 + center] <= forward[k - 1 + center])) {
                startX = forward[k - 1 + center];
                x = startX + 1;
              } else {
                startX = forward[k + 1 + center];
                x = startX;
              }
              int newStart = range.newListStart;
              // The diagonal is k = (x - oldListStart) - (y - newListStart), so y follows from x
              // and k.
              int y = x - range.oldListStart + newStart - k;
              int startY = step != 0 && x == startX ? y - 1 : y;
              // Slides along matching items as far as they go.
              for (; x < range.oldListEnd && y < range.newListEnd && chatDiffCallback.areItemsTheSame(x, y); x++, y++) {}
              forward[k + center] = x;
              if (checkForward != 0) {
                int backwardK = delta - k;
                // The forward path has met the backward path on the same diagonal, so this is the
                // middle snake.
                if (backwardK >= minK + 1 && backwardK <= step - 1 && backward[backwardK + center] <= x) {
                  snake = new DiffUtil.Snake();
                  snake.startX = startX;
                  snake.startY = startY;
                  snake.endX = x;
                  snake.endY = y;
                  snake.reverse = false;
                  break;
                }
              }
              k += 2;
            }
            if (snake != null) {
              break search;
            }
            int checkBackward = (range.oldSize() - range.newSize()) % 2 == 0 ? 1 : 0;
            int backDelta = range.oldSize() - range.newSize();
            int backK = minK;
            while (true) {
              if (backK > step) {
                snake = null;
                break;
              }
              int backStartX;
              int backX;
              if (backK != minK && (backK == step || backward[backK + 1 + center] >= backward[backK - 1 + center])) {
                backStartX = backward[backK - 1 + center];
                backX = backStartX - 1;
              } else {
                backStartX = backward[backK + 1 + center];
                backX = backStartX;
              }
              // Backward diagonals are measured from the range ends, so backY is derived from
              // oldListEnd and newListEnd.
              int backY = range.newListEnd - (range.oldListEnd - backX - backK);
              int backStartY;
              if (step != 0 && backX == backStartX) {
                backStartY = backY + 1;
              } else {
                backStartY = backY;
              }
              int nextX;
              int nextY;
              for (; backX > range.oldListStart && backY > range.newListStart; backX = nextX, backY = nextY) {
                nextX = backX - 1;
                nextY = backY - 1;
                if (!chatDiffCallback.areItemsTheSame(nextX, nextY)) {
                  break;
                }
              }
              backward[backK + center] = backX;
              int forwardK;
              if (checkBackward == 0 || (forwardK = backDelta - backK) < minK || forwardK > step || forward[forwardK + center] < backX) {
                backK += 2;
                continue;
              }
              snake = new DiffUtil.Snake();
              snake.startX = backX;
              snake.startY = backY;
              snake.endX = backStartX;
              snake.endY = backStartY;
              snake.reverse = true;
              break;
            }
            if (snake != null) {
              break search;
            }
          }
        }
        // A range with an empty side, or with no snake found, gives null and is not split further.
        snake = null;
      }
      if (snake != null) {
        if (snake.diagonalSize() > 0) {
          int endY = snake.endY;
          int startY = snake.startY;
          int sizeY = endY - startY;
          int endX = snake.endX;
          int startX = snake.startX;
          int sizeX = endX - startX;
          // The diagonal leaves out the single insert or delete step. For forward snakes that step
          // is at the start, so the diagonal starts one later in whichever list moved. Reverse
          // snakes have the step at their end and keep their start.
          diagonals.add(sizeY != sizeX
              ? snake.reverse ? new DiffUtil.Diagonal(startX, startY, snake.diagonalSize())
              : sizeY > sizeX ? new DiffUtil.Diagonal(startX, startY + 1, snake.diagonalSize())
              : new DiffUtil.Diagonal(startX + 1, startY, snake.diagonalSize())
              : new DiffUtil.Diagonal(startX, startY, sizeX));
        }
        // The part before the snake and the part after it are both pushed. The current range
        // object is reused for the after-part.
        DiffUtil.Range left;
        if (rangePool.isEmpty()) {
          left = new DiffUtil.Range();
        } else {
          left = (DiffUtil.Range) rangePool.remove(rangePool.size() - 1);
        }
        left.oldListStart = range.oldListStart;
        left.newListStart = range.newListStart;
        left.oldListEnd = snake.startX;
        left.newListEnd = snake.startY;
        ranges.add(left);
        range.oldListEnd = range.oldListEnd;
        range.newListEnd = range.newListEnd;
        range.oldListStart = snake.endX;
        range.newListStart = snake.endY;
        ranges.add(range);
      } else {
        // Finished ranges are pooled and reused for later splits.
        rangePool.add(range);
      }
    }
    // Snakes are found out of list order, so the diagonals are sorted before the result is built.
    Collections.sort(diagonals, DiffUtil.DIAGONAL_COMPARATOR);
    DiffUtil.DiffResult diffResult = new DiffUtil.DiffResult(chatDiffCallback, diagonals, forward, backward, true);
    handler.post(new AdapterUpdateRunnable(chatMessageAdapter, list2, diffResult, 1));
  }

  public DiffRunnable(ArrayList list, List list2, Handler handler, ChatMessageAdapter chatMessageAdapter) {
    this.oldItems = list;
    this.newItems = list2;
    this.handler = handler;
    this.adapter = chatMessageAdapter;
  }
}
