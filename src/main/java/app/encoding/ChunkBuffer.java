package app.encoding;

import ads.Block;

// Rows of module data that can be expanded into a scaled byte matrix.
public final class ChunkBuffer {
    public final Block[] blocks;
    public final int stride;
    public final int count;
    public int index;
    public ChunkBuffer(int blockCount, int dataCapacity) {
        blocks = new Block[blockCount];
        for (int i = 0, l = blocks.length; i < l; i++) {
            blocks[i] = new Block((dataCapacity + 4) * 17 + 1);
        }
        stride = 17 * dataCapacity;
        count = blockCount;
        index = -1;
    }

    public Block current() {
        return blocks[index];
    }

    // Each block is repeated blockCount times vertically and every byte blockHeight times horizontally;
    // rows are written from the bottom up.
    public byte[][] expandBlocks(int blockHeight, int blockCount) {
        final int rows = count * blockCount;
        final int columns = stride * blockHeight;
        final byte[][] expanded = new byte[rows][columns];

        for (int i = 0, total = count * blockCount; i < total; i++) {

            final int x = total - i - 1;
            final Block current = blocks[i / blockCount];

            byte[] row = new byte[((byte[]) current.data).length * blockHeight];

            for (int cx = 0, l = row.length; cx < l; cx++) {
                row[cx] = ((byte[]) current.data)[cx / blockHeight];
            }

            expanded[x] = row;
        }

        return expanded;
    }
}
