/*
 * Renders square res by res images of the grid. Each pixel index is remapped onto grid
 * coordinates. The colour comes either from the climate region at that point or from a moisture or
 * flow value used as HSB brightness. Pixel column i and row j map to grid x and z.
 */
package com.zennolor.builder.worldgrid.image;

import com.zennolor.api.categorization.Climate;
import com.zennolor.builder.GridCtx;
import com.zennolor.builder.ICtxAccessor;
import com.zennolor.core.pos.Pos2;
import com.zennolor.math.MathUtil;

import java.awt.Color;
import java.awt.image.BufferedImage;
import java.util.function.BiConsumer;

public class GenerateImageFromGrid implements ICtxAccessor {

	private final GridCtx ctx;

	public GenerateImageFromGrid(GridCtx ctx) {
		this.ctx = ctx;
	}

	public BufferedImage apply(int res) {
		BufferedImage image = new BufferedImage(res, res, BufferedImage.TYPE_INT_RGB);
		for (int i = 0; i < res; i++) {
			for (int j = 0; j < res; j++) {
				int x = translatePos(i, res);
				int z = translatePos(j, res);
				image.setRGB(i, j, Climate.getRegion(
						getTemperature(ctx, x, z),
						getRainfall(ctx, x, z),
						getPos(ctx, x, z)
				).getRgb());
			}
		}
		return image;
	}

	public BufferedImage moisture(int res) {
		// Hue 0.5 and saturation 0.2 stay fixed, so only brightness varies with the sampled value.
		return generateImage((pos, image) -> image.setRGB(pos.getX(), pos.getZ(),
				Color.HSBtoRGB(0.5F, 0.2F, getMoisture(ctx, translatePos(pos.getX(), res), translatePos(pos.getZ(), res)))), res);
	}

	public BufferedImage flow(int res) {
		return generateImage((pos, image) -> image.setRGB(pos.getX(), pos.getZ(),
				Color.HSBtoRGB(0.5F, 0.2F, getFlowPos(ctx, translatePos(pos.getX(), res), translatePos(pos.getZ(), res)))), res);
	}

	/**
	 * Calls function once per pixel with the pixel index; the callback maps it onto the grid with
	 * translatePos and writes the image itself.
	 */
	public BufferedImage generateImage(BiConsumer<Pos2, BufferedImage> function, int res) {
		BufferedImage image = new BufferedImage(res, res, BufferedImage.TYPE_INT_RGB);
		for (int i = 0; i < res; i++) {
			for (int j = 0; j < res; j++) {
				function.accept(new Pos2(i, j), image);
			}
		}
		return image;
	}

	private int translatePos(int pos, int res) {
		// The pixel index goes to MathUtil.range with the ranges 0..res and 0..ctx.size, and the
		// float result is truncated toward zero.
		return (int) MathUtil.range(pos, 0, res, 0, ctx.size);
	}
}
