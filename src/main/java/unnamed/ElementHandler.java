package unnamed;

import androidx.media2.exoplayer.external.ParserException;

import java.io.EOFException;

/**
 * Receives EBML elements.
 */
public interface ElementHandler {

  /**
   * Called when a master element starts.
   *
   * @param id The id of the element.
   * @param contentPosition The byte position of the content of the element.
   * @param contentSize The byte length of the content of the element.
   * @throws ParserException If a parsing error occurs.
   */
  void onMasterStart(int id, long contentPosition, long contentSize) throws ParserException;

  /**
   * Called when an integer element is encountered.
   *
   * @param id The id of the element.
   * @param value The integer value of the element.
   * @throws ParserException If a parsing error occurs.
   */
  void onIntegerElement(int id, long value) throws ParserException;

  /**
   * Called when a float element is encountered.
   *
   * @param id The id of the element.
   * @param value The float value of the element.
   */
  void onFloatElement(int id, double value);

  /**
   * Called when a string element is encountered.
   *
   * @param id The id of the element.
   * @param value The string value of the element.
   * @throws ParserException If a parsing error occurs.
   */
  void onStringElement(int id, String value) throws ParserException;

  /**
   * Tells whether the element is a level 1 element.
   *
   * @param id The id of the element.
   * @return Whether it is a level 1 element.
   */
  boolean isLevelElement(int id);

  /**
   * Called when an element closes.
   *
   * @param id The id of the element.
   * @throws ParserException If a parsing error occurs.
   */
  void closeElement(int id) throws ParserException;

  /**
   * Called when a binary element is encountered.
   *
   * @param id The id of the element.
   * @param contentSize The byte length of the content of the element.
   * @param input The input from which the binary content can be read.
   * @throws ParserException If a parsing error occurs.
   * @throws EOFException If the end of input is reached before the end of the binary element.
   */
  void onBinaryElement(int id, int contentSize, ExtractorInput input)
      throws ParserException, EOFException;

  /**
   * Returns the type of the element.
   *
   * @param id The id of the element.
   * @return The element type.
   */
  int getElementType(int id);
}
