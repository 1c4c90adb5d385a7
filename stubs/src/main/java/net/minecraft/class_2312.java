// Stand-in for the host (Minecraft 1.21.9, intermediary names) so the mod compiles and runs; not the host's code.
package net.minecraft;

/**
 * AbstractRedstoneGateBlock. The input is the weak power of the block on the FACING side; the
 * output goes out of the opposite side while POWERED.
 */
public abstract class class_2312 extends class_2383 {
    public static final class_2746 field_10911 = class_2746.method_11825("powered");

    protected class_2312(class_4970.class_2251 settings) {
        super(settings);
    }

    protected boolean method_9990(class_1937 world, class_2338 pos, class_2680 state) {
        return method_9991(world, pos, state) > 0;
    }

    public int method_9991(class_1937 world, class_2338 pos, class_2680 state) {
        class_2350 facing = state.method_11654(field_11177);
        class_2338 input = pos.method_10093(facing);
        class_2680 source = world.method_8320(input);
        return source.method_26204().method_9524(source, world, input, facing);
    }

    protected int method_9992(class_2680 state) {
        return 2;
    }

    protected int method_9993(class_1922 world, class_2338 pos, class_2680 state) {
        return 15;
    }

    /** Tells the block the output points at that this gate changed. */
    public void method_9997(class_1937 world, class_2338 pos, class_2680 state) {
        world.notifyNeighbor(pos.method_10093(state.method_11654(field_11177).method_10153()));
    }

    protected void method_9998(class_1937 world, class_2338 pos, class_2680 state) {
        if (method_9990(world, pos, state) != state.method_11654(field_10911) && !world.method_8397().method_8677(pos, this))
            world.method_64311(pos, this, method_9992(state), class_1953.field_9314);
    }

    @Override
    void neighborUpdate(class_2680 state, class_1937 world, class_2338 pos) {
        method_9998(world, pos, state);
    }

    @Override
    protected boolean method_9506(class_2680 state) {
        return true;
    }

    @Override
    protected int method_9524(class_2680 state, class_1922 world, class_2338 pos, class_2350 direction) {
        return state.method_11654(field_10911) && state.method_11654(field_11177) == direction ? method_9993(world, pos, state) : 0;
    }
}
