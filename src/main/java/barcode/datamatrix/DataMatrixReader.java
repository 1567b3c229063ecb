/*
 * Locates a Data Matrix symbol in a binarized image, samples it into a module grid and decodes it.
 * With the PURE_BARCODE hint, the image is taken to hold only the upright symbol: one module's
 * size is measured from the top-left black run and each module centre is read directly. Otherwise
 * a rectangle detector gives four corners. Transition counts pick out the two solid edges, the
 * fourth corner is re-estimated and the corners are moved to module centres. The grid is then
 * sampled through a perspective transform. Both paths end in the same decoder, and the result
 * carries text, bytes, corner points and optional metadata.
 */
package barcode.datamatrix;

import app.tasks.BitMatrixExtractor;
import common.BitMatrix;
import common.DecoderResult;
import common.PerspectiveTransform;
import detector.RectangleDetector;
import geometry.BarcodeFormat;
import geometry.ChecksumException;
import geometry.DecodeHintType;
import geometry.FormatException;
import geometry.NotFoundException;
import geometry.Point2D;
import geometry.Reader;
import geometry.Result;
import geometry.ResultMetadataType;

import java.util.List;
import java.util.Map;

import imaging.BinaryBitmap;
import imaging.Decoder;
import app.collections.CollectionUtils;

/**
 * This implementation can detect and decode Data Matrix codes in an image.
 */
public final class DataMatrixReader implements Reader {
  /**
   * Shared zero-length array used as the corner points on the pure path, where no corners are
   * detected.
   */
  public static final Point2D[] EMPTY_POINTS = new Point2D[0];

  /**
   * This single decoder instance is reused by every decode call on this reader.
   */
  public final Decoder decoder = new Decoder(9);

  /**
   * Locates and decodes a Data Matrix code in an image.
   *
   * @return the decoded text, raw bytes, corner points and metadata
   */
  @Override
  public final Result decode(BinaryBitmap image, Map<DecodeHintType, ?> hints)
      throws ChecksumException, FormatException, NotFoundException {
    DecoderResult decoderResult;
    Point2D[] points;
    // Only the presence of the hint matters; its value is never read.
    if (hints != null && hints.containsKey(DecodeHintType.PURE_BARCODE)) {
      BitMatrix bits = image.getBlackMatrix();
      int[] topLeft = bits.getTopLeft();
      int[] bottomRight = bits.getBottomRight();
      if (topLeft == null || bottomRight == null) {
        throw NotFoundException.INSTANCE;
      }

      // Walk right along the first black row to measure one module
      int x = topLeft[0];
      int y = topLeft[1];
      int width;
      // x stops at the first white pixel on the top black row. Reaching the image width means the
      // row never turns white, so no module size can be measured.
      while (true) {
        width = bits.width;
        if (x >= width || !bits.get(x, y)) {
          break;
        }
        x++;
      }
      if (x == width) {
        throw NotFoundException.INSTANCE;
      }
      int left = topLeft[0];
      // The black run's length is taken as one module. For example, black from x=10 to x=13 with
      // white at 14 gives moduleSize 4.
      int moduleSize = x - left;
      if (moduleSize == 0) {
        throw NotFoundException.INSTANCE;
      }

      int top = topLeft[1];
      int bottom = bottomRight[1];
      // Module counts come from the bounding box. For example, a box 40 pixels wide with
      // moduleSize 4 gives 10 columns, and integer division drops any remainder.
      int matrixWidth = (bottomRight[0] - left + 1) / moduleSize;
      int matrixHeight = (bottom - top + 1) / moduleSize;
      if (matrixWidth <= 0 || matrixHeight <= 0) {
        throw NotFoundException.INSTANCE;
      }

      // Push in the "border" by half the module width so that we start
      // sampling in the middle of the module.
      int nudge = moduleSize / 2;
      int nudgedTop = top + nudge;
      int nudgedLeft = left + nudge;

      // Now just read off the bits
      BitMatrix bitsOut = new BitMatrix(matrixWidth, matrixHeight);
      // With moduleSize 4 the nudge is 2, so samples fall at offsets 2, 6, 10 and so on from the
      // top and left edges.
      for (int row = 0; row < matrixHeight; row++) {
        int iOffset = row * moduleSize + nudgedTop;
        for (int column = 0; column < matrixWidth; column++) {
          if (bits.get(column * moduleSize + nudgedLeft, iOffset)) {
            bitsOut.set(column, row);
          }
        }
      }
      decoderResult = decoder.decode(bitsOut);
      points = EMPTY_POINTS;
    } else {
      BitMatrix bits = image.getBlackMatrix();
      BinaryBitmap detectorResult = new BinaryBitmap(bits);
      // Detection path: the corners come from the rectangle detector built over the black matrix.
      Point2D[] cornerPoints = ((RectangleDetector) detectorResult.rectangleDetector).getCornerPoints();

      // Corner 3 is taken before corner 2 so that consecutive points A, B, C, D are treated as the
      // four sides below.
      Point2D pointA = cornerPoints[0];
      Point2D pointB = cornerPoints[1];
      Point2D pointC = cornerPoints[3];
      Point2D pointD = cornerPoints[2];

      // Count transitions along each side; the two solid sides have the fewest
      int transitionsAB = detectorResult.distance(pointA, pointB);
      int transitionsBC = detectorResult.distance(pointB, pointC);
      int transitionsCD = detectorResult.distance(pointC, pointD);
      int transitionsDA = detectorResult.distance(pointD, pointA);

      // Side AB is the starting choice, and each later side with strictly fewer transitions
      // replaces it. The chosen side always sits at positions 1 and 2; for example, when CD has
      // the fewest the order becomes B, C, D, A.
      Point2D[] cornerPts = {pointD, pointA, pointB, pointC};
      int min = transitionsAB;
      if (min > transitionsBC) {
        cornerPts[0] = pointA;
        cornerPts[1] = pointB;
        cornerPts[2] = pointC;
        cornerPts[3] = pointD;
        min = transitionsBC;
      }
      if (min > transitionsCD) {
        cornerPts[0] = pointB;
        cornerPts[1] = pointC;
        cornerPts[2] = pointD;
        cornerPts[3] = pointA;
        min = transitionsCD;
      }
      if (min > transitionsDA) {
        cornerPts[0] = pointC;
        cornerPts[1] = pointD;
        cornerPts[2] = pointA;
        cornerPts[3] = pointB;
      }

      // Rotate the corners so that the solid sides meet at the second point
      Point2D first = cornerPts[0];
      Point2D second = cornerPts[1];
      Point2D third = cornerPts[2];
      Point2D fourth = cornerPts[3];
      // Each end of the middle side is moved toward the other by extendPoint. The end whose moved
      // point sees fewer transitions to its outer neighbour decides which rotation is kept.
      int shift = (detectorResult.distance(first, fourth) + 1) * 4;
      Point2D shiftedSecond = BinaryBitmap.extendPoint(second, third, shift);
      Point2D shiftedThird = BinaryBitmap.extendPoint(third, second, shift);
      if (detectorResult.distance(shiftedSecond, first) < detectorResult.distance(shiftedThird, fourth)) {
        cornerPts[0] = first;
        cornerPts[1] = second;
        cornerPts[2] = third;
        cornerPts[3] = fourth;
      } else {
        cornerPts[0] = second;
        cornerPts[1] = third;
        cornerPts[2] = fourth;
        cornerPts[3] = first;
      }

      // Estimate the last corner from the two solid sides
      Point2D cornerA = cornerPts[0];
      Point2D cornerB = cornerPts[1];
      Point2D cornerC = cornerPts[2];
      Point2D cornerD = cornerPts[3];
      // Two candidates for the fourth corner are built by offsetting D along C minus B and along A
      // minus B. Each offset is divided by a transition count plus one.
      int transitionsTop = detectorResult.distance(cornerA, cornerD);
      Point2D shiftedA = BinaryBitmap.extendPoint(cornerA, cornerB, (detectorResult.distance(cornerB, cornerD) + 1) * 4);
      Point2D shiftedC = BinaryBitmap.extendPoint(cornerC, cornerB, (transitionsTop + 1) * 4);
      int shiftedTop = detectorResult.distance(shiftedA, cornerD);
      int shiftedRight = detectorResult.distance(shiftedC, cornerD);
      float dividerTop = shiftedTop + 1;
      Point2D candidate1 = new Point2D((cornerC.x - cornerB.x) / dividerTop + cornerD.x,
          (cornerC.y - cornerB.y) / dividerTop + cornerD.y);
      float dividerRight = shiftedRight + 1;
      Point2D candidate2 = new Point2D((cornerA.x - cornerB.x) / dividerRight + cornerD.x,
          (cornerA.y - cornerB.y) / dividerRight + cornerD.y);
      // candidate1 is the default, and a candidate is dropped when isValid rejects it. When both
      // are valid, candidate2 is taken whenever sum1 <= sum2, so ties also go to candidate2.
      Point2D correctedCorner = candidate1;
      if (!detectorResult.isValid(candidate1)) {
        if (!detectorResult.isValid(candidate2)) {
          correctedCorner = null;
        } else {
          correctedCorner = candidate2;
        }
      } else if (detectorResult.isValid(candidate2)) {
        int sum1 = detectorResult.distance(shiftedA, candidate1) + detectorResult.distance(shiftedC, candidate1);
        int sum2 = detectorResult.distance(shiftedA, candidate2) + detectorResult.distance(shiftedC, candidate2);
        if (sum1 <= sum2) {
          correctedCorner = candidate2;
        }
      }
      cornerPts[3] = correctedCorner;
      if (correctedCorner == null) {
        throw NotFoundException.INSTANCE;
      }

      // Shift the corners into the centers of the outer modules
      Point2D edgeA = cornerPts[0];
      Point2D edgeB = cornerPts[1];
      Point2D edgeC = cornerPts[2];
      // Module counts along the two sides are measured from the corrected corner and rounded up to
      // even. For example, a transition count of 12 gives 13, which becomes 14.
      int dimensionH = detectorResult.distance(edgeA, correctedCorner) + 1;
      Point2D shiftedEdgeA = BinaryBitmap.extendPoint(edgeA, edgeB,
          (detectorResult.distance(edgeC, correctedCorner) + 1) * 4);
      Point2D shiftedEdgeC = BinaryBitmap.extendPoint(edgeC, edgeB, dimensionH * 4);
      int moduleCountH = detectorResult.distance(shiftedEdgeA, correctedCorner) + 1;
      int moduleCountV = detectorResult.distance(shiftedEdgeC, correctedCorner) + 1;
      int evenH = (moduleCountH & 1) == 1 ? moduleCountH + 1 : moduleCountH;
      int evenV = (moduleCountV & 1) == 1 ? moduleCountV + 1 : moduleCountV;
      // All four corners are first pushed away from their centroid before the per-side shifts
      // below.
      float centerX = (edgeA.x + edgeB.x + edgeC.x + correctedCorner.x) / 4.0F;
      float centerY = (edgeA.y + edgeB.y + edgeC.y + correctedCorner.y) / 4.0F;
      Point2D movedA = BinaryBitmap.moveAway(edgeA, centerX, centerY);
      Point2D movedB = BinaryBitmap.moveAway(edgeB, centerX, centerY);
      Point2D movedC = BinaryBitmap.moveAway(edgeC, centerX, centerY);
      Point2D movedD = BinaryBitmap.moveAway(correctedCorner, centerX, centerY);
      int verticalShift = evenV * 4;
      Point2D shiftedMovedA = BinaryBitmap.extendPoint(movedA, movedB, verticalShift);
      int horizontalShift = evenH * 4;
      // Each output corner takes two shifts: first toward its neighbour along the vertical side by
      // evenV * 4, then toward its neighbour along the horizontal side by evenH * 4.
      Point2D topLeft = BinaryBitmap.extendPoint(shiftedMovedA, movedD, horizontalShift);
      Point2D bottomLeft = BinaryBitmap.extendPoint(
          BinaryBitmap.extendPoint(movedB, movedA, verticalShift), movedC, horizontalShift);
      Point2D bottomRight = BinaryBitmap.extendPoint(
          BinaryBitmap.extendPoint(movedC, movedD, verticalShift), movedB, horizontalShift);
      Point2D topRight = BinaryBitmap.extendPoint(
          BinaryBitmap.extendPoint(movedD, movedC, verticalShift), movedA, horizontalShift);

      // Dimensions are re-measured between the shifted corners and made even before the aspect
      // test and sampling.
      int dimensionTop = detectorResult.distance(topLeft, topRight) + 1;
      int dimensionRight = detectorResult.distance(bottomRight, topRight) + 1;
      if ((dimensionTop & 1) == 1) {
        dimensionTop++;
      }
      if ((dimensionRight & 1) == 1) {
        dimensionRight++;
      }
      // The sides count as square when each is under 7/4 of the other. For example, 16 and 20 pass
      // (64 < 140, 80 < 112) and both become 20, while 12 and 24 fail (96 < 84 is false) and stay
      // rectangular.
      if (dimensionTop * 4 < dimensionRight * 7 && dimensionRight * 4 < dimensionTop * 7) {
        // The matrix is square
        dimensionTop = Math.max(dimensionTop, dimensionRight);
        dimensionRight = dimensionTop;
      }

      // Grid cell centres from 0.5 to dimension minus 0.5 are mapped onto the four shifted
      // corners, so each module is read at its middle.
      float sampleRight = dimensionTop - 0.5F;
      float sampleBottom = dimensionRight - 0.5F;
      BitMatrix matrix = CollectionUtils.sampleGrid(bits, dimensionTop, dimensionRight,
        PerspectiveTransform.mapQuad(
          0.5F, 0.5F,
          sampleRight, 0.5F,
          sampleRight, sampleBottom,
          0.5F, sampleBottom,
          topLeft.x, topLeft.y,
          topRight.x, topRight.y,
          bottomRight.x, bottomRight.y,
          bottomLeft.x, bottomLeft.y));

      // The returned points follow the order top-left, bottom-left, bottom-right, top-right.
      points = new Point2D[] { topLeft, bottomLeft, bottomRight, topRight };

      // The decoder receives BitMatrixExtractor's output, built from 4, the sampled matrix and the
      // points, not the raw sample.
      decoderResult = decoder.decode(new BitMatrixExtractor(4, matrix, points).getBitMatrix());
    }


    Result result = new Result(
        decoderResult.text,
        decoderResult.bytes,
        points,
        BarcodeFormat.DATA_MATRIX);
    // Both metadata entries are attached only when the decoder supplied them, so callers must
    // treat them as optional.
    List byteSegments = decoderResult.byteSegments;
    if (byteSegments != null) {
      result.putMetadata(ResultMetadataType.BYTE_SEGMENTS, byteSegments);
    }
    String ecLevel = decoderResult.ecLevel;
    if (ecLevel != null) {
      result.putMetadata(ResultMetadataType.ERROR_CORRECTION_LEVEL, ecLevel);
    }
    return result;
  }

  @Override
  public final void reset() {
  }


}
